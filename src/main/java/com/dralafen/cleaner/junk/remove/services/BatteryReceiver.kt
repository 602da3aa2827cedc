/*
 * Posts battery notifications for users whose premium period has ended or was never set. A
 * low-battery alert is sent once when the level reaches 30 or below, and an alert is sent on every
 * power connect or disconnect. A stored flag stops the low alert from repeating on each
 * ACTION_BATTERY_CHANGED until the level climbs back to 50 or above. Each branch is gated by its
 * own preference toggle. Every alert goes through sendNotification, which logs the event and
 * passes a MainActivity intent carrying the model to NotificationService.
 */
package com.dralafen.cleaner.junk.remove.services

import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import com.dralafen.cleaner.junk.remove.R
import com.dralafen.cleaner.junk.remove.data.repositories.PrefsRepository
import com.dralafen.cleaner.junk.remove.ui.features.MainActivity
import com.dralafen.cleaner.junk.remove.ui.features.notification.NotificationModel
import com.dralafen.cleaner.junk.remove.utils.EventLogger
import com.dralafen.cleaner.junk.remove.utils.NotificationService
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class BatteryReceiver : Hilt_BatteryReceiver(){

    @Inject lateinit var prefsRepository: PrefsRepository
    @Inject lateinit var notificationService: NotificationService
    @Inject lateinit var logger: EventLogger

    /**
     * Premium is active while the stored premium date lies in the future. The date is re-read on
     * every access, so an expiry takes effect on the next broadcast.
     */
    private val premium: Boolean get() = prefsRepository.getPremiumDate() > System.currentTimeMillis()

    override fun onReceive(context: Context?, intent: Intent?) {
        // Runs first so the Hilt-injected fields are set before any of them is read.
        super.onReceive(context, intent)
        // Premium users get no battery notifications, and the low-battery flag is not updated
        // while premium is active.
        if(premium) return
        when(intent?.action) {
            Intent.ACTION_BATTERY_CHANGED -> {
                // With the toggle off, this returns before the flag reset below, so the flag keeps
                // its last value.
                if(!prefsRepository.isNotifyEventBattery()) return
                // A missing level extra reads as -1, which passes the low check below.
                val rawLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                // Worked example with the flag false. At level 30 the alert is sent and the flag
                // is set. At 25 nothing is sent. At 40 nothing changes. At 50 the flag clears, so
                // the next drop to 30 alerts again.
                if(rawLevel <= BATTERY_MIN_LEVEL) {
                    if(!prefsRepository.getBatteryEventNotif()) {
                        val title = context!!.getString(R.string.event_battery_low_title)
                        val subtitle = context.getString(R.string.event_battery_low_subtitle)
                        val button = context.getString(R.string.event_battery_low_button)
                        sendNotification(context, NotificationModel(R.drawable.battery, title = title, body = subtitle, type = "battery", actionButton = button, fromEvent = true))
                        prefsRepository.setBatteryEventNotif(true)
                    }
                }
                if(rawLevel >= BATTERY_NORMAL_LEVEL){
                    prefsRepository.setBatteryEventNotif(false)
                }
            }
            // There is no flag here, so every connect and every disconnect produces a
            // notification.
            Intent.ACTION_POWER_CONNECTED -> {
                if(!prefsRepository.isNotifyEventCharge()) return
                val title = context!!.getString(R.string.event_battery_power_on_title)
                val subtitle = context.getString(R.string.event_battery_power_on_subtitle)
                val button = context.getString(R.string.event_battery_power_on_button)
                sendNotification(context, NotificationModel(R.drawable.battery, title = title, body = subtitle, type = "battery", actionButton = button, fromEvent = true))
            }
            Intent.ACTION_POWER_DISCONNECTED -> {
                if(!prefsRepository.isNotifyEventCharge()) return
                val title = context!!.getString(R.string.event_battery_power_off_title)
                val subtitle = context.getString(R.string.event_battery_power_off_subtitle)
                val button = context.getString(R.string.event_battery_power_off_button)
                sendNotification(context, NotificationModel(R.drawable.battery, title = title, body = subtitle, type = "battery", actionButton = button, fromEvent = true))
            }
        }
    }

    /**
     * The analytics type is hard-coded to battery, whatever the model holds. The model travels as
     * the notification_model extra, so NotificationModel must be a type an Intent can carry.
     */
    private fun sendNotification(context: Context, model: NotificationModel) {
        logger.report(EVENT_SHOW_PUSH, mapOf(EVENT_EXTRA_TYPE to "battery"))
        val intent = Intent(context, MainActivity::class.java).apply {
            putExtra("notification_model", model)
        }
        notificationService.createNotification(R.drawable.notification_icon, model.iconRes, "channel",
            model.title, model.body, model.actionButton, intent)
    }

    companion object {
        /**
         * These levels are compared directly with the raw EXTRA_LEVEL value.
         */
        private const val BATTERY_MIN_LEVEL = 30
        private const val BATTERY_NORMAL_LEVEL = 50

        private const val EVENT_SHOW_PUSH = "show_event_push"
        private const val EVENT_EXTRA_TYPE = "type"
    }
}
