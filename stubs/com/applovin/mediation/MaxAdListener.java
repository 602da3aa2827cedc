// Stand-in (not the vendor's code) for the AppLovin MAX SDK, which no reachable registry serves with
// the API this app calls. Plain ad stand-in: loads report loaded, a shown ad reports displayed and
// then hidden; listeners are called on the main looper. No network, no real ads.
package com.applovin.mediation;

public interface MaxAdListener {
    void onAdLoaded(MaxAd ad);

    void onAdDisplayed(MaxAd ad);

    void onAdHidden(MaxAd ad);

    void onAdClicked(MaxAd ad);

    void onAdLoadFailed(String adUnitId, int errorCode);

    void onAdDisplayFailed(MaxAd ad, int errorCode);
}
