/*
 * Checks the notifications posted for system events: a package install or removal, battery level
 * and power changes, and the reminder alarm. Every event goes through post, which cancels all
 * notifications, broadcasts, and reads notification id 1, so each check sees only that event's
 * result. State carries over from step to step: the app-event switch is turned off and then on
 * again. A purchase completed through the billing flow then makes later events and the reminder
 * post nothing, while the alarm chain stays armed.
 */
package com.dralafen.cleaner.junk.remove.notify

import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.BatteryManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.BillingClient
import com.dralafen.cleaner.junk.remove.R
import com.dralafen.cleaner.junk.remove.data.local.PrefsDataSource
import com.dralafen.cleaner.junk.remove.flows.launch
import com.dralafen.cleaner.junk.remove.flows.waitUntil
import com.dralafen.cleaner.junk.remove.utils.BillingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EventNotificationsTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

    /** Sends [intent] as the system would and returns the event notification it posted, if any. */
    private fun post(intent: Intent): Notification? {
        // Cancelling first keeps a notification left from an earlier step from being read as this
        // event's.
        app.getSystemService(NotificationManager::class.java).cancelAll()
        app.sendBroadcast(intent)
        waitUntil(what = "broadcast") { true }
        // Event notifications are read under id 1; null means the event posted nothing.
        return notifications.getNotification(1)
    }

    /**
     * The !! throws on null, so this is used only where a notification is expected.
     */
    private fun body(notification: Notification?) = notification!!.extras.getCharSequence(Notification.EXTRA_TEXT).toString()

    @Test
    fun appAndBatteryEventsAndRemindersPostNotificationsUnlessSwitchedOffOrPremium() {
        // An installed package labelled Notes lets the install notification show the app's name.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "org.example.notes"
            applicationInfo = ApplicationInfo().apply { packageName = "org.example.notes"; nonLocalizedLabel = "Notes" }
        })
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        // The app registers its app and battery receivers when it starts.
        val added = Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:org.example.notes"))
        val removed = Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:org.example.notes"))

        val installed = post(added)!!
        // The install notification carries its text in a custom content view, so the view is
        // inflated into a FrameLayout to read the title.
        val view = installed.contentView.apply(app, FrameLayout(app))
        assertEquals(app.getString(R.string.event_app_installed_title, "Notes"), view.findViewById<TextView>(R.id.title).text.toString())
        // An update is neither an install nor a removal.
        assertNull(post(Intent(removed).putExtra(Intent.EXTRA_REPLACING, true)))
        assertNull(post(Intent(added).putExtra(Intent.EXTRA_REPLACING, true)))
        // A removal without EXTRA_REPLACING is a real uninstall and posts the removed text.
        assertEquals(app.getString(R.string.event_app_removed_subtitle), body(post(removed)))
        prefs.edit().putBoolean(PrefsDataSource.KEY_NOTIFY_EVENT_APP, false).commit()
        // With the app-event switch off, the same removal posts nothing.
        assertNull(post(removed))

        // A level of 30 is reported as low battery. The app-event switch is still off here, so
        // battery events do not depend on it.
        val low = Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 30)
        assertEquals(app.getString(R.string.event_battery_low_subtitle), body(post(low)))
        assertEquals(app.getString(R.string.event_battery_power_on_subtitle), body(post(Intent(Intent.ACTION_POWER_CONNECTED))))

        // App events are switched back on, so the nulls below come from premium alone.
        prefs.edit().putBoolean(PrefsDataSource.KEY_NOTIFY_EVENT_APP, true).commit()
        // Premium through the billing flow, as the premium screen's buy button starts it.
        launch().apply {
            // The test waits for the subscription list to load before it starts the SUB_YEAR flow.
            waitUntil(what = "plans") { activity.billing.subs.value.isNotEmpty() }
            activity.billing.launchBillingFlow(BillingService.SUB_YEAR, "main_screen")
            waitUntil(what = "flow") { true }
            BillingClient.completePurchaseForTest(BillingService.SUB_YEAR)
            // Premium is stored as a date. A date in the future means premium is active.
            waitUntil(what = "premium") { activity.prefsRepository.getPremiumDate() > System.currentTimeMillis() }
            close()
        }
        assertNull(post(added))
        // A power disconnect, like the install above, posts nothing while the user is premium.
        assertNull(post(Intent(Intent.ACTION_POWER_DISCONNECTED)))
        // The reminder alarm posts nothing for premium, but sets the next one for when it ends.
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // The next scheduled alarm is fired by hand to run the reminder.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm()!!)
        waitUntil(what = "alarm") { true }
        assertNull(notifications.getNotification(1))
        // Even without a notification, firing leaves a next alarm scheduled.
        assertNotNull(alarms.peekNextScheduledAlarm())
    }
}
