// Stand-in (not the vendor's code) for the AppLovin MAX SDK, which no reachable registry serves with
// the API this app calls. Plain ad stand-in: loads report loaded, a shown ad reports displayed and
// then hidden; listeners are called on the main looper. No network, no real ads.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final MaxAd ad;
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.ad = () -> adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        mainHandler.post(() -> {
            ready = true;
            if (listener != null) listener.onAdLoaded(ad);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (!ready) return;
        ready = false;
        mainHandler.post(() -> {
            if (listener != null) listener.onAdDisplayed(ad);
        });
        mainHandler.post(() -> {
            if (listener != null) listener.onAdHidden(ad);
        });
    }
}
