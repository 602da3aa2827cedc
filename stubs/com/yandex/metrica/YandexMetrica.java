// Stand-in (not the vendor's code) for the Yandex AppMetrica SDK 3 (com.yandex.metrica). The served
// library rejects the app's placeholder API key and would stop every start, so this stand-in only
// logs what it is given (android.util.Log, tag "YandexMetrica") and sends nothing.
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.yandex.metrica.profile.UserProfile;

import java.util.Map;

public final class YandexMetrica {
    static final String TAG = "YandexMetrica";

    private YandexMetrica() {
    }

    public static void activate(Context context, YandexMetricaConfig config) {
        Log.d(TAG, "activate apiKey=" + config.getApiKey());
    }

    public static void enableActivityAutoTracking(Application application) {
        // Registers no lifecycle callbacks, unlike the SDK, which tracks activity sessions from
        // this call.
        Log.d(TAG, "enableActivityAutoTracking " + application.getClass().getName());
    }

    public static void reportEvent(String eventName) {
        Log.d(TAG, "reportEvent " + eventName);
    }

    public static void reportEvent(String eventName, Map<String, Object> attributes) {
        Log.d(TAG, "reportEvent " + eventName + " " + attributes);
    }

    public static void reportRevenue(Revenue revenue) {
        Log.d(TAG, "reportRevenue " + revenue);
    }

    public static void reportUserProfile(UserProfile profile) {
        Log.d(TAG, "reportUserProfile " + profile);
    }
}
