/*
 * Posts at most one reminder notification each time the repeating alarm broadcast with ACTION
 * arrives, after first scheduling the next alarm. For non-premium users it gathers candidate kinds
 * (cpu, speed, trash, battery), picks one at random and fills its title, body and button from the
 * string-array entries at that kind's stored counter. It then increments the counter so the next
 * pick of that kind shows the next entry. The resulting NotificationModel travels in the
 * MainActivity intent, feeds NotificationService, and has its type reported to EventLogger.
 */
package com.dralafen.cleaner.junk.remove.services

import android.content.Context
import android.content.Intent
import com.dralafen.cleaner.junk.remove.R
import com.dralafen.cleaner.junk.remove.data.repositories.PrefsRepository
import com.dralafen.cleaner.junk.remove.data.repositories.ResourceRepository
import com.dralafen.cleaner.junk.remove.extensions.formatMemory
import com.dralafen.cleaner.junk.remove.extensions.isAfterHour
import com.dralafen.cleaner.junk.remove.ui.features.MainActivity
import com.dralafen.cleaner.junk.remove.ui.features.notification.NotificationModel
import com.dralafen.cleaner.junk.remove.utils.AlarmService
import com.dralafen.cleaner.junk.remove.utils.EventLogger
import com.dralafen.cleaner.junk.remove.utils.MemoryUnit
import com.dralafen.cleaner.junk.remove.utils.NotificationService
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.ThreadLocalRandom
import javax.inject.Inject

@AndroidEntryPoint
class AlarmReceiver : Hilt_AlarmReceiver() {

    @Inject
    lateinit var alarmService: AlarmService

    @Inject
    lateinit var prefsRepository: PrefsRepository

    @Inject
    lateinit var notificationService: NotificationService

    @Inject
    lateinit var resourceRepository: ResourceRepository

    @Inject
    lateinit var logger: EventLogger

    /**
     * True only while the stored premium date, in epoch milliseconds, lies ahead of now; a stored
     * 0 or any past time means not premium.
     */
    private val premium: Boolean
        get() = prefsRepository.getPremiumDate() > System.currentTimeMillis()

    override fun onReceive(context: Context?, intent: Intent?) {
        // Hilt's generated parent injects the lateinit fields in its onReceive, so this call must
        // come before any field is read.
        super.onReceive(context, intent)
        // A null intent or any other action is ignored and schedules nothing.
        if (intent?.action == ACTION) {
            // The next alarm is set before anything else so the chain goes on even when no
            // notification is posted below, premium included.
            alarmService.setNext(false)
            if (premium) {
                return
            }// do nothing for premium users
            generateNotification(context)
        }
    }

    private fun generateNotification(context: Context?) {
        val possibleNotifications = arrayListOf<String>()

        val batteryTitles = resourceRepository.getStringArray(R.array.battery_notify_titles)
        val batteryBodies = resourceRepository.getStringArray(R.array.battery_notify_bodies)
        val batteryButtons = resourceRepository.getStringArray(R.array.battery_notify_buttons)

        val fanTitles = resourceRepository.getStringArray(R.array.fan_notify_titles)
        val fanBodies = resourceRepository.getStringArray(R.array.fan_notify_bodies)
        val fanButtons = resourceRepository.getStringArray(R.array.fan_notify_buttons)

        val cleanTitles = resourceRepository.getStringArray(R.array.clean_notify_titles)
        val cleanBodies = resourceRepository.getStringArray(R.array.clean_notify_bodies)
        val cleanButtons = resourceRepository.getStringArray(R.array.clean_notify_buttons)

        val speedTitles = resourceRepository.getStringArray(R.array.speed_notify_titles)
        val speedBodies = resourceRepository.getStringArray(R.array.speed_notify_bodies)
        val speedButtons = resourceRepository.getStringArray(R.array.speed_notify_buttons)

        val fanCounter = prefsRepository.getFanNotifyCounter()
        val speedCounter = prefsRepository.getSpeedNotifyCounter()
        val cleanCounter = prefsRepository.getCleanNotifyCounter()
        val batteryCounter = prefsRepository.getBatteryNotifyCounter()

        // A kind stays available while its counter is below the number of titles, e.g. three
        // titles allow counters 0, 1 and 2, and at 3 that kind is never offered again. Bodies and
        // buttons are indexed with the same counter, so each array must be at least as long as its
        // titles array.
        val availableFan = fanCounter < fanTitles.size
        val availableSpeed = speedCounter < speedTitles.size
        val availableClean = cleanCounter < cleanTitles.size
        val availableBattery = batteryCounter < batteryTitles.size


        // Each kind needs all three checks: isAfterHour on its stored last time, its isNotify
        // setting and an unused array entry.
        if (isAfterHour(prefsRepository.getLastFanTime())) {
            if (prefsRepository.isNotifyFan() && availableFan) possibleNotifications.add("cpu")
        }

        if (isAfterHour(prefsRepository.getLastSpeedTime())) {
            if (prefsRepository.isNotifySpeed() && availableSpeed) possibleNotifications.add(
                "speed"
            )
        }

        if (isAfterHour(prefsRepository.getLastCleanTime())) {
            if (prefsRepository.isNotifyClean() && availableClean) possibleNotifications.add(
                "trash"
            )
        }

        if (isAfterHour(prefsRepository.getLastBatteryTime())) {
            if (prefsRepository.isNotifyBattery() && availableBattery) possibleNotifications.add(
                "battery"
            )
        }

        // With nothing eligible, nothing is posted or logged, though the next alarm was already
        // set in onReceive.
        if (possibleNotifications.isEmpty()) return

        // Shuffling and taking the first element gives each eligible kind the same chance, e.g. 1
        // in 3 when three kinds qualify.
        val randomType = possibleNotifications.shuffled().first()


        val title: String
        val body: String
        val button: String
        val icon: Int

        // Every branch reads entries at the counter value read earlier and increments afterwards,
        // so the stored counter points at the next unused entry.
        when (randomType) {
            "battery" -> {
                title = batteryTitles[batteryCounter]
                body = batteryBodies[batteryCounter]
                button = batteryButtons[batteryCounter]
                prefsRepository.incrementBatteryNotify()
                icon = R.drawable.battery
            }

            "cpu" -> {
                title = fanTitles[fanCounter]
                body = fanBodies[fanCounter]
                button = fanButtons[fanCounter]
                prefsRepository.incrementFanNotify()
                icon = R.drawable.fan
            }

            "speed" -> {
                title = speedTitles[speedCounter]
                body = speedBodies[speedCounter]
                button = speedButtons[speedCounter]
                prefsRepository.incrementSpeedNotify()
                icon = R.drawable.speed
            }

            "trash" -> {
                // Only the clean title at index 2 is used as a format string that takes the memory
                // text; every other clean title is used verbatim.
                if (cleanCounter == 2) {
                    // random amount between 1 GB and 2 GB
                    val memory = ThreadLocalRandom.current().nextLong(MemoryUnit.GIGABYTE.toLong(), 2L * MemoryUnit.GIGABYTE)
                    val memoryExpression = memory.formatMemory(resourceRepository)
                    title = String.format(cleanTitles[cleanCounter], memoryExpression)
                } else {
                    title = cleanTitles[cleanCounter]
                }

                body = cleanBodies[cleanCounter]
                button = cleanButtons[cleanCounter]
                prefsRepository.incrementCleanNotify()
                icon = R.drawable.clean
            }

            else -> {
                title = ""
                body = ""
                button = ""
                icon = 0
            }
        }

        val model = NotificationModel(
            iconRes = icon,
            title = title,
            body = body,
            type = randomType,
            actionButton = button
        )

        // Any reader of the model must use the key notification_model.
        val intent = Intent(context, MainActivity::class.java).apply {
            putExtra("notification_model", model)
        }

        // The small icon is fixed while the large icon follows the chosen kind; AppsReceiver posts
        // to the same CHANNEL_NOTIFICATION channel.
        notificationService.createNotification(
            icon = R.drawable.notification_icon,
            bigIcon = model.iconRes,
            channelId = CHANNEL_NOTIFICATION,
            title = model.title,
            body = model.body,
            buttonText = model.actionButton,
            intent = intent
        )

        // Logged only after the notification call, with the kind string as the type value.
        logger.report(EVENT_NOTIFICATION, mapOf(EVENT_NOTIFICATION_EXTRA_TYPE to randomType))
    }

    companion object {
        /**
         * The alarm's intent must carry exactly this action for onReceive to act on it.
         */
        const val ACTION = "android.intent.action.ALARM"
        const val CHANNEL_NOTIFICATION = "channel"

        private const val EVENT_NOTIFICATION = "show_scheduler_push"
        private const val EVENT_NOTIFICATION_EXTRA_TYPE = "type"
    }
}
