// Stand-in (not the vendor's code) for Google Mobile Ads SDK 19 (play-services-ads), which no reachable
// registry serves with the API this app calls. Plain ad stand-in: loads report loaded, a shown ad
// reports opened and then closed; listeners are called on the main looper. No network, no real ads.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    /**
     * Width and height are dropped; the SDK's AdSize keeps them for getWidth and getHeight.
     */
    public AdSize(int width, int height) {
    }
}
