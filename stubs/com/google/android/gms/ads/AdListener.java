// Stand-in (not the vendor's code) for Google Mobile Ads SDK 19 (play-services-ads), which no reachable
// registry serves with the API this app calls. Plain ad stand-in: loads report loaded, a shown ad
// reports opened and then closed; listeners are called on the main looper. No network, no real ads.
package com.google.android.gms.ads;

/** Ad events; every method does nothing unless overridden. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }

    public void onAdClosed() {
    }
}
