/*
 * Sets up the app process at startup: it forces light mode, installs multidex, turns on Yandex
 * AppMetrica with activity auto-tracking, and registers the package and battery broadcast
 * receivers on the application context. Nothing here unregisters them.
 */
package com.dralafen.cleaner.junk.remove

import android.content.Intent
import android.content.IntentFilter
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDex
import com.dralafen.cleaner.junk.remove.services.AppsReceiver
import com.dralafen.cleaner.junk.remove.services.BatteryReceiver
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class App : Hilt_App() {
    override fun onCreate() {
        super.onCreate()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        MultiDex.install(this)
        val config = YandexMetricaConfig.newConfigBuilder("YOUR_METRICA_API_KEY").build()
        YandexMetrica.activate(applicationContext, config)
        YandexMetrica.enableActivityAutoTracking(this)
        registerReceivers()
    }

    private fun registerReceivers() {
        registerReceiver(AppsReceiver(), IntentFilter().apply {
            addAction(Intent.ACTION_PACKAGE_ADDED)
            addAction(Intent.ACTION_PACKAGE_REMOVED)
            // Package broadcasts carry a package: URI as their data, so the filter needs this
            // scheme or it matches none of them.
            addDataScheme("package")
        })
        // ACTION_BATTERY_CHANGED is sticky and reaches only receivers registered at runtime, which
        // is why it is registered here and not in the manifest.
        registerReceiver(BatteryReceiver(), IntentFilter().apply {
            addAction(Intent.ACTION_BATTERY_CHANGED)
            addAction(Intent.ACTION_POWER_CONNECTED)
            addAction(Intent.ACTION_POWER_DISCONNECTED)
        })
    }
}
