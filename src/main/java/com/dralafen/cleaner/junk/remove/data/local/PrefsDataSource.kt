/*
 * Persists the app's settings, timestamps, notification toggles and counters in the
 * SharedPreferences passed in, with one key per value from the companion object. Each setter opens
 * an editor and calls apply(), so getters see the new value at once while the disk write happens
 * in the background. Each getter supplies its own default for a missing key, and that default sets
 * first-run behaviour: zero times and counters, an empty plan, notification toggles on, and
 * consent off.
 */
package com.dralafen.cleaner.junk.remove.data.local

import android.content.SharedPreferences

class PrefsDataSource(private val sharedPreferences: SharedPreferences) {
    /**
     * Returns an editor it has already applied, so anything put on it later is stored only if the
     * caller applies or commits it again. The other setters that return an editor work the same
     * way.
     */
    fun setPremiumPlan(plan: String): SharedPreferences.Editor {
        val prefs = sharedPreferences.edit()
        prefs.putString(KEY_PREMIUM_PLAN, plan)
        prefs.apply()
        return prefs
    }

    /**
     * The return type is nullable, but a missing key yields the empty-string default rather than
     * null.
     */
    fun getPremiumPlan(): String? {
        return sharedPreferences.getString(KEY_PREMIUM_PLAN, "")
    }

    fun setPremiumDate(date: Long): SharedPreferences.Editor {
        val prefs = sharedPreferences.edit()
        prefs.putLong(KEY_PREMIUM_DATE, date)
        prefs.apply()
        return prefs
    }

    /**
     * Zero means no date has been stored yet; the like-app, check-screen and ads dates below use
     * the same default.
     */
    fun getPremiumDate(): Long {
        return sharedPreferences.getLong(KEY_PREMIUM_DATE, 0)
    }


    fun setLikeAppDate(date: Long): SharedPreferences.Editor {
        val prefs = sharedPreferences.edit()
        prefs.putLong(KEY_LIKE_APP_DATE, date)
        prefs.apply()
        return prefs
    }

    fun getLikeAppDate(): Long {
        return sharedPreferences.getLong(KEY_LIKE_APP_DATE, 0)
    }


    fun setCheckScreenDate(date: Long): SharedPreferences.Editor {
        val prefs = sharedPreferences.edit()
        prefs.putLong(KEY_CHECK_SCREEN_DATE, date)
        prefs.apply()
        return prefs
    }

    fun getCheckScreenDate(): Long {
        return sharedPreferences.getLong(KEY_CHECK_SCREEN_DATE, 0)
    }

    fun setPremiumAdsScreen(screen: Int): SharedPreferences.Editor {
        val prefs = sharedPreferences.edit()
        prefs.putInt(KEY_PREMIUM_ADS_SCREEN, screen)
        prefs.apply()
        return prefs
    }

    /**
     * Returns 0 until a screen index has been set.
     */
    fun getPremiumAdsScreen(): Int {
        return sharedPreferences.getInt(KEY_PREMIUM_ADS_SCREEN, 0)
    }

    fun setPremiumAdsDate(date: Long): SharedPreferences.Editor {
        val prefs = sharedPreferences.edit()
        prefs.putLong(KEY_PREMIUM_ADS_DATE, date)
        prefs.apply()
        return prefs
    }

    fun getPremiumAdsDate(): Long {
        return sharedPreferences.getLong(KEY_PREMIUM_ADS_DATE, 0L)
    }

    /**
     * On the first call the four screen names are shuffled into a random order and saved, so every
     * later call returns that same order. For example, a first shuffle of support, default,
     * no_ads, background is split back into those four names in that order on every call.
     */
    fun getPremiumAdsScreens(): List<String> {
        val screenDefaultString = listOf("no_ads", "support", "background", "default").shuffled().joinToString(" ")
        // getString returns the non-null default when the key is absent, which is what the !!
        // relies on.
        val screensString = sharedPreferences.getString(KEY_PREMIUM_ADS_SCREENS, screenDefaultString)!!
        // The value is written back on every call, which stores the shuffled default the first
        // time and rewrites the same string after that.
        sharedPreferences.edit().putString(KEY_PREMIUM_ADS_SCREENS, screensString).apply()
        return screensString.split(" ")
    }

    /**
     * Only setGdprAccepted writes this key in this class, and it only ever writes true.
     */
    fun isGdprAccepted(): Boolean {
        return sharedPreferences.getBoolean(KEY_IS_GDPR_ACCEPTED, false)
    }

    fun setGdprAccepted() {
        sharedPreferences.edit().putBoolean(KEY_IS_GDPR_ACCEPTED, true).apply()
    }

    /**
     * Returns 0 until setLastOptimizationTimeNow runs, so a caller computing now minus this value
     * gets the full current epoch time in milliseconds.
     */
    fun getLastOptimizationTime(): Long {
        return sharedPreferences.getLong(KEY_LAST_OPTIMIZATION_TIME, 0)
    }

    /**
     * Stores wall-clock epoch milliseconds, so changing the device clock shifts later elapsed-time
     * comparisons. The clean, speed, battery and fan pairs below follow the same pattern.
     */
    fun setLastOptimizationTimeNow() {
        sharedPreferences.edit().putLong(KEY_LAST_OPTIMIZATION_TIME, System.currentTimeMillis()).apply()
    }

    fun getLastCleanTime(): Long {
        return sharedPreferences.getLong(KEY_LAST_CLEAN_TIME, 0)
    }

    fun setLastCleanTimeNow() {
        sharedPreferences.edit().putLong(KEY_LAST_CLEAN_TIME, System.currentTimeMillis()).apply()
    }

    fun getLastSpeedTime(): Long {
        return sharedPreferences.getLong(KEY_LAST_SPEED_TIME, 0)
    }

    fun setLastSpeedTimeNow() {
        sharedPreferences.edit().putLong(KEY_LAST_SPEED_TIME, System.currentTimeMillis()).apply()
    }

    fun getLastBatteryTime(): Long {
        return sharedPreferences.getLong(KEY_LAST_BATTERY_TIME, 0)
    }

    fun setLastBatteryTimeNow() {
        sharedPreferences.edit().putLong(KEY_LAST_BATTERY_TIME, System.currentTimeMillis()).apply()
    }

    /**
     * KEY_LAST_FAN_TIME is stored under the name last_cpu_time, so this returns whatever was saved
     * under that name.
     */
    fun getLastFanTime(): Long {
        return sharedPreferences.getLong(KEY_LAST_FAN_TIME, 0)
    }

    fun setLastFanTimeNow() {
        sharedPreferences.edit().putLong(KEY_LAST_FAN_TIME, System.currentTimeMillis()).apply()
    }

    /**
     * Defaults to true, so quick access and the notification toggles below are on until a setter
     * turns them off.
     */
    fun isQuickAccessEnabled(): Boolean {
        return sharedPreferences.getBoolean(KEY_QUICK_ACCESS, true)
    }

    fun setQuickAccessEnabled(enabled: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_QUICK_ACCESS, enabled).apply()
    }

    fun isNotifySpeed(): Boolean {
        return sharedPreferences.getBoolean(KEY_NOTIFY_SPEED, true)
    }

    fun setNotifySpeed(enabled: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_NOTIFY_SPEED, enabled).apply()
    }

    fun isNotifyBattery(): Boolean {
        return sharedPreferences.getBoolean(KEY_NOTIFY_BATTERY, true)
    }

    fun setNotifyBattery(enabled: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_NOTIFY_BATTERY, enabled).apply()
    }

    fun isNotifyFan(): Boolean {
        return sharedPreferences.getBoolean(KEY_NOTIFY_FAN, true)
    }

    fun setNotifyFan(enabled: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_NOTIFY_FAN, enabled).apply()
    }

    fun isNotifyClean(): Boolean {
        return sharedPreferences.getBoolean(KEY_NOTIFY_CLEAN, true)
    }

    fun setNotifyClean(enabled: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_NOTIFY_CLEAN, enabled).apply()
    }

    /**
     * Holds whatever long the caller passes; 0 means it was never set.
     */
    fun getNotifyTime(): Long {
        return sharedPreferences.getLong(KEY_NOTIFY_TIME, 0)
    }

    fun setNotifyTime(time: Long) {
        sharedPreferences.edit().putLong(KEY_NOTIFY_TIME, time).apply()
    }

    fun getBatteryNotifyCounter(): Int {
        return sharedPreferences.getInt(KEY_NOTIFY_BATTERY_COUNTER, 0)
    }

    /**
     * Reads the current count with a default of 0 before writing, so the first call stores 1 and
     * the second stores 2. The fan, clean and speed counters below work the same way.
     */
    fun incrementBatteryNotify() {
        val value = sharedPreferences.getInt(KEY_NOTIFY_BATTERY_COUNTER, 0)
        sharedPreferences.edit().putInt(KEY_NOTIFY_BATTERY_COUNTER, value + 1).apply()
    }

    fun getFanNotifyCounter(): Int {
        return sharedPreferences.getInt(KEY_NOTIFY_FAN_COUNTER, 0)
    }

    fun incrementFanNotify() {
        val value = sharedPreferences.getInt(KEY_NOTIFY_FAN_COUNTER, 0)
        sharedPreferences.edit().putInt(KEY_NOTIFY_FAN_COUNTER, value + 1).apply()
    }

    fun getCleanNotifyCounter(): Int {
        return sharedPreferences.getInt(KEY_NOTIFY_CLEAN_COUNTER, 0)
    }

    fun incrementCleanNotify() {
        val value = sharedPreferences.getInt(KEY_NOTIFY_CLEAN_COUNTER, 0)
        sharedPreferences.edit().putInt(KEY_NOTIFY_CLEAN_COUNTER, value + 1).apply()
    }

    fun getSpeedNotifyCounter(): Int {
        return sharedPreferences.getInt(KEY_NOTIFY_SPEED_COUNTER, 0)
    }

    fun incrementSpeedNotify() {
        val value = sharedPreferences.getInt(KEY_NOTIFY_SPEED_COUNTER, 0)
        sharedPreferences.edit().putInt(KEY_NOTIFY_SPEED_COUNTER, value + 1).apply()
    }

    /**
     * All four zeros go through one editor and a single apply(), so readers never see some
     * counters reset and others not.
     */
    fun resetCounters() {
        sharedPreferences.edit().run {
            putInt(KEY_NOTIFY_SPEED_COUNTER, 0)
            putInt(KEY_NOTIFY_BATTERY_COUNTER, 0)
            putInt(KEY_NOTIFY_CLEAN_COUNTER, 0)
            putInt(KEY_NOTIFY_FAN_COUNTER, 0)
            apply()
        }
    }


    /**
     * This class has only getters for these four event flags, and each defaults to true when its
     * key has never been written.
     */
    fun isNotifyEventApp(): Boolean {
        return sharedPreferences.getBoolean(KEY_NOTIFY_EVENT_APP, true)
    }

    fun isNotifyEventBattery(): Boolean {
        return sharedPreferences.getBoolean(KEY_NOTIFY_EVENT_BATTERY, true)
    }

    fun isNotifyEventCpu(): Boolean {
        return sharedPreferences.getBoolean(KEY_NOTIFY_EVENT_CPU, true)
    }

    fun isNotifyEventCharge(): Boolean {
        return sharedPreferences.getBoolean(KEY_NOTIFY_EVENT_CHARGE, true)
    }

    /**
     * Unlike the event flags above, this one defaults to false.
     */
    fun getBatteryEventNotif(): Boolean {
        return sharedPreferences.getBoolean(KEY_BATTERY_EVENT_NOTIF, false)
    }

    fun setBatteryEventNotif(notif: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_BATTERY_EVENT_NOTIF, notif).apply()
    }

    /**
     * These strings are the stored key names. Changing one makes existing data under the old name
     * unreachable, so the getters fall back to their defaults.
     */
    companion object {
        private const val KEY_IS_GDPR_ACCEPTED = "is_gdpr"
        private const val KEY_LAST_OPTIMIZATION_TIME = "last_optimisation_time"
        private const val KEY_LAST_CLEAN_TIME = "last_trash_time"
        private const val KEY_LAST_SPEED_TIME = "last_speed_time"
        private const val KEY_LAST_BATTERY_TIME = "last_battery_time"
        private const val KEY_LAST_FAN_TIME = "last_cpu_time"
        const val KEY_QUICK_ACCESS = "notif_toolbar"
        const val KEY_NOTIFY_SPEED = "notif_speed_status"
        const val KEY_NOTIFY_BATTERY = "notif_battery_status"
        const val KEY_NOTIFY_FAN = "notif_cpu_status"
        const val KEY_NOTIFY_CLEAN = "notif_trash_status"
        private const val KEY_NOTIFY_TIME = "notify_time"
        private const val KEY_NOTIFY_BATTERY_COUNTER = "notify_battery_counter"
        private const val KEY_NOTIFY_FAN_COUNTER = "notify_fan_counter"
        private const val KEY_NOTIFY_CLEAN_COUNTER = "notify_clean_counter"
        private const val KEY_NOTIFY_SPEED_COUNTER = "notify_speed_counter"
        const val KEY_PREMIUM_PLAN = "premium_plan"
        const val KEY_PREMIUM_DATE = "premium_date"
        const val KEY_LIKE_APP_DATE = "like_app_date"
        const val KEY_CHECK_SCREEN_DATE = "check_screen_date"
        const val KEY_PREMIUM_ADS_SCREEN = "premium_ads_screen"
        const val KEY_PREMIUM_ADS_DATE = "premium_ads_date"
        const val KEY_PREMIUM_ADS_SCREENS = "premium_ads_screens"
        const val KEY_NOTIFY_EVENT_APP = "notif_event_app"
        const val KEY_NOTIFY_EVENT_BATTERY = "notif_event_battery"
        const val KEY_NOTIFY_EVENT_CPU = "notif_event_cpu"
        const val KEY_NOTIFY_EVENT_CHARGE = "notif_event_charge"
        const val KEY_BATTERY_EVENT_NOTIF = "battery_event_notif"
    }
}
