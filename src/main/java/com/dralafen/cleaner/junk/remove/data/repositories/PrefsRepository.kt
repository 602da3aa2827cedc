/*
 * Exposes preferences held by PrefsDataSource through one-line forwards, so this class keeps no
 * state and each read reflects what the source last stored. The members pair getters with setters
 * for consent, last-run times, notification toggles and time, premium values, per-notification
 * counters and event toggles. Return types are inferred from the source except for isGdprAccepted,
 * which is fixed to Boolean. A type change in the source therefore silently changes most
 * signatures here.
 */
package com.dralafen.cleaner.junk.remove.data.repositories

import com.dralafen.cleaner.junk.remove.data.local.PrefsDataSource

class PrefsRepository(private val prefsDataSource: PrefsDataSource) {

    fun isGdprAccepted(): Boolean =
        prefsDataSource.isGdprAccepted()

    fun setGdprAccepted() =
        prefsDataSource.setGdprAccepted()

    fun getLastOptimizationTime() = prefsDataSource.getLastOptimizationTime()

    /**
     * The Now setters take no timestamp, so the time always comes from the source and callers
     * cannot set an earlier value through this class.
     */
    fun setLastOptimizationTimeNow() = prefsDataSource.setLastOptimizationTimeNow()

    fun getLastCleanTime() = prefsDataSource.getLastCleanTime()

    fun setLastCleanTimeNow() = prefsDataSource.setLastCleanTimeNow()

    fun getLastSpeedTime() = prefsDataSource.getLastSpeedTime()

    fun setLastSpeedTimeNow() = prefsDataSource.setLastSpeedTimeNow()

    fun getLastBatteryTime() = prefsDataSource.getLastBatteryTime()

    fun setLastBatteryTimeNow() = prefsDataSource.setLastBatteryTimeNow()

    fun getLastFanTime() = prefsDataSource.getLastFanTime()

    fun setLastFanTimeNow() = prefsDataSource.setLastFanTimeNow()

    fun isQuickAccessEnabled() = prefsDataSource.isQuickAccessEnabled()

    fun setQuickAccessEnabled(enabled: Boolean) = prefsDataSource.setQuickAccessEnabled(enabled)

    fun isNotifySpeed() = prefsDataSource.isNotifySpeed()

    fun isNotifyBattery() = prefsDataSource.isNotifyBattery()

    fun isNotifyFan() = prefsDataSource.isNotifyFan()

    fun isNotifyClean() = prefsDataSource.isNotifyClean()

    fun getNotifyTime() = prefsDataSource.getNotifyTime()

    /**
     * Unlike the Now setters, notify time is a caller-supplied Long, so its unit is whatever
     * callers and the source agree on.
     */
    fun setNotifyTime(time: Long) = prefsDataSource.setNotifyTime(time)

    fun getPremiumDate() = prefsDataSource.getPremiumDate()

    fun setPremiumDate(date: Long) = prefsDataSource.setPremiumDate(date)

    fun getLikeAppDate() = prefsDataSource.getLikeAppDate()

    fun setLikeAppDate(date: Long) = prefsDataSource.setLikeAppDate(date)

    fun getCheckScreenDate() = prefsDataSource.getCheckScreenDate()

    fun setCheckScreenDate(date: Long) = prefsDataSource.setCheckScreenDate(date)

    fun getPremiumPlan() = prefsDataSource.getPremiumPlan()

    fun setPremiumPlan(plan: String) = prefsDataSource.setPremiumPlan(plan)

    fun getPremiumAdsDate() = prefsDataSource.getPremiumAdsDate()

    fun setPremiumAdsDate(date: Long) = prefsDataSource.setPremiumAdsDate(date)

    fun getPremiumAdsScreens() = prefsDataSource.getPremiumAdsScreens()

    /**
     * The plural and singular screen getters forward separately, and only the singular one has a
     * setter here, taking an Int.
     */
    fun getPremiumAdsScreen() = prefsDataSource.getPremiumAdsScreen()

    fun setPremiumAdsScreen(screen: Int) = prefsDataSource.setPremiumAdsScreen(screen)

    fun getBatteryNotifyCounter() = prefsDataSource.getBatteryNotifyCounter()

    /**
     * Counters change through this class only by the increment calls or by resetCounters.
     */
    fun incrementBatteryNotify() = prefsDataSource.incrementBatteryNotify()

    fun getFanNotifyCounter() = prefsDataSource.getFanNotifyCounter()

    fun incrementFanNotify() = prefsDataSource.incrementFanNotify()

    fun getCleanNotifyCounter() = prefsDataSource.getCleanNotifyCounter()

    fun incrementCleanNotify() = prefsDataSource.incrementCleanNotify()

    fun getSpeedNotifyCounter() = prefsDataSource.getSpeedNotifyCounter()

    fun incrementSpeedNotify() = prefsDataSource.incrementSpeedNotify()

    fun resetCounters() = prefsDataSource.resetCounters()

    fun isNotifyEventApp() = prefsDataSource.isNotifyEventApp()

    fun isNotifyEventBattery() = prefsDataSource.isNotifyEventBattery()

    fun isNotifyEventCpu() = prefsDataSource.isNotifyEventCpu()

    fun isNotifyEventCharge() = prefsDataSource.isNotifyEventCharge()

    fun getBatteryEventNotif() = prefsDataSource.getBatteryEventNotif()

    /**
     * Battery event notification is the only event flag with a setter in this class, so the other
     * event toggles are read-only here.
     */
    fun setBatteryEventNotif(notif: Boolean) = prefsDataSource.setBatteryEventNotif(notif)
}
