/*
 * Writes each analytics event to the debug log, then reports it to Yandex Metrica and Firebase
 * Analytics.
 */
package com.dralafen.cleaner.junk.remove.utils

import android.util.Log
import androidx.core.os.bundleOf
import com.dralafen.cleaner.junk.remove.extensions.toBundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.yandex.metrica.YandexMetrica

class EventLogger(private val firebaseAnalytics: FirebaseAnalytics) {

    fun report(type: String, params: Map<String, Any>? = null) {
        Log.d("lol", "$type: $params")
        // Null and empty maps both take the parameterless call, while Firebase always gets a
        // bundle, which is empty when params is null.
        if (params.isNullOrEmpty()) YandexMetrica.reportEvent(type)
        else YandexMetrica.reportEvent(type, params)
        firebaseAnalytics.logEvent(type, params?.toBundle() ?: bundleOf())
    }
}
