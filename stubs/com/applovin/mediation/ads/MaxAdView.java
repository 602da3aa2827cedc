// Stand-in (not the vendor's code) for the AppLovin MAX SDK, which no reachable registry serves with
// the API this app calls. Plain ad stand-in: loads report loaded, a shown ad reports displayed and
// then hidden; listeners are called on the main looper. No network, no real ads.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;

/** The banner: an empty FrameLayout. */
public class MaxAdView extends FrameLayout {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final MaxAd ad;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.ad = () -> adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        mainHandler.post(() -> {
            if (listener != null) listener.onAdLoaded(ad);
        });
        // The MAX SDK does not send onAdDisplayed for banners; this stub sends it after every
        // load.
        mainHandler.post(() -> {
            if (listener != null) listener.onAdDisplayed(ad);
        });
    }

    /** Nothing refreshes in the stand-in. */
    public void startAutoRefresh() {
    }

    public void stopAutoRefresh() {
    }

    /** A destroyed banner reports nothing more. */
    public void destroy() {
        listener = null;
    }
}
