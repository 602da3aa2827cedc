// Stand-in (not the vendor's code) for Google Mobile Ads SDK 19 (play-services-ads), which no reachable
// registry serves with the API this app calls. Plain ad stand-in: loads report loaded, a shown ad
// reports opened and then closed; listeners are called on the main looper. No network, no real ads.
package com.google.android.gms.ads;

public final class LoadAdError {
    /**
     * Keeps only the code, unlike the SDK's class, which also carries a message and a domain.
     */
    private final int code;

    public LoadAdError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
