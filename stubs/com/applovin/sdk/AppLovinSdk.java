// Stand-in (not the vendor's code) for the AppLovin MAX SDK, which no reachable registry serves with
// the API this app calls. Plain ad stand-in: loads report loaded, a shown ad reports displayed and
// then hidden; listeners are called on the main looper. No network, no real ads.
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

public final class AppLovinSdk {
    private AppLovinSdk() {
    }

    /**
     * Only logs here; the MAX SDK starts its initialization.
     */
    public static void initializeSdk(Context context) {
        Log.d("AppLovinSdk", "stand-in initialized");
    }
}
