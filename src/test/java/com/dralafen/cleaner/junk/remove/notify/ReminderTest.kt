/*
 * Schedules the next reminder through AlarmService, fires it, and checks the posted notification
 * and the alarm chain. With the fan, clean and battery reminders switched off, the speed reminder
 * is the one posted, so its title and button are the first entries of the speed arrays. The alarm
 * intent must target AlarmReceiver with its ACTION, and firing must arm the next alarm. Tapping
 * the notification must carry the model that MainActivity reads.
 */
package com.dralafen.cleaner.junk.remove.notify

import com.dralafen.cleaner.junk.remove.flows.waitUntil
import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.text.TextUtils
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.dralafen.cleaner.junk.remove.R
import com.dralafen.cleaner.junk.remove.data.local.PrefsDataSource
import com.dralafen.cleaner.junk.remove.data.repositories.PrefsRepository
import com.dralafen.cleaner.junk.remove.services.AlarmReceiver
import com.dralafen.cleaner.junk.remove.ui.features.MainActivity
import com.dralafen.cleaner.junk.remove.utils.AlarmService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReminderTest {

    @Test
    fun firedAlarmPostsTheReminderAndItsTapCarriesTheLandingModel() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        // Only the speed reminder is switched on, so the pick is known.
        prefs.edit().putBoolean(PrefsDataSource.KEY_NOTIFY_FAN, false)
            .putBoolean(PrefsDataSource.KEY_NOTIFY_CLEAN, false)
            .putBoolean(PrefsDataSource.KEY_NOTIFY_BATTERY, false).commit()
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))

        // AlarmService is built over the same default preferences edited above, so it reads those
        // switches.
        AlarmService(app, PrefsRepository(PrefsDataSource(prefs))).setNext(false)
        val alarm = alarms.peekNextScheduledAlarm()!!
        // The alarm must trigger later, not at once.
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis())
        val alarmIntent = shadowOf(alarm.operation).savedIntent
        assertEquals(AlarmReceiver.ACTION, alarmIntent.action)
        assertEquals(AlarmReceiver::class.java.name, alarmIntent.component!!.className)

        alarms.fireAlarm(alarm)
        // The reminder is read under notification id 1, the same id the event notifications use.
        waitUntil(what = "reminder") { shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(1) != null }

        val reminder = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(1)
        // The reminder's text is in a custom content view, so the view is inflated into a
        // FrameLayout to read its fields.
        val view = reminder.contentView.apply(app, FrameLayout(app))
        // Index 0 of the speed titles is expected here, and index 0 of the speed buttons below.
        assertEquals(app.resources.getStringArray(R.array.speed_notify_titles)[0], view.findViewById<TextView>(R.id.title).text.toString())
        // The collapsed view ends a long text with an ellipsis.
        assertEquals(TextUtils.TruncateAt.END, view.findViewById<TextView>(R.id.subtitle).ellipsize)
        assertEquals(app.resources.getStringArray(R.array.speed_notify_buttons)[0], view.findViewById<Button>(R.id.button).text.toString())
        // The receiver re-armed the chain.
        assertTrue(alarms.peekNextScheduledAlarm() != null)

        // QuickScreensTest follows the landing screen this model opens.
        assertTrue(shadowOf(reminder.contentIntent).savedIntent.hasExtra(MainActivity.EXTRA_NOTIFICATION_MODEL))
    }
}
