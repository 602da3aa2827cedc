/*
 * Standalone extensions that keep API-level checks and theme lookups out of callers, and that hold
 * no state. Channel creation and locale lookup branch on SDK_INT, while the color and system-app
 * helpers read values straight from the theme and the package flags.
 */
package com.dralafen.cleaner.junk.remove.extensions

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ContentResolver
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.provider.Settings
import android.util.TypedValue

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.StringRes

import java.util.Locale

/**
 * Creates (or updates) the notification channel [channelId]. Channels exist from API 26 only, so
 * below that this does nothing. [vibration] turns the channel's vibration on or off.
 */
fun Context.createNotificationChannel(
    @StringRes nameRes: Int,
    @StringRes descriptionRes: Int,
    channelId: String,
    importance: Int,
    vibration: Boolean
) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
    val channel = NotificationChannel(channelId, getString(nameRes), importance).apply {
        description = getString(descriptionRes)
        enableVibration(vibration)
    }
    (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        .createNotificationChannel(channel)
}

/**
 * The device's ANDROID_ID, or "" when the system has none (it is sent as a header).
 */
fun ContentResolver.getAndroidId(): String =
    Settings.Secure.getString(this, Settings.Secure.ANDROID_ID) ?: ""

@ColorInt
fun Context.getColorFromAttr(@AttrRes attr: Int): Int {
    val typedValue = TypedValue()
    // With resolveRefs true, references are followed to the final value. If the theme lacks attr,
    // the call returns false, nothing is written, and data stays 0.
    theme.resolveAttribute(attr, typedValue, true)
    return typedValue.data
}

fun Context.getLocale(): Locale =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) resources.configuration.locales[0]
    else @Suppress("DEPRECATION") resources.configuration.locale

/**
 * Infix and binds tighter than !=, so the bit is masked first: flags 0x81 masked with FLAG_SYSTEM
 * (1) gives 1, so the result is true.
 */
fun ApplicationInfo.isSystem(): Boolean = flags and ApplicationInfo.FLAG_SYSTEM != 0
