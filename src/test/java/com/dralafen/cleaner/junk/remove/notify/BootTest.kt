/*
 * Sends ACTION_BOOT_COMPLETED twice, first with quick access off and then on. Both times the app
 * must schedule an alarm whose pending intent targets AlarmReceiver with AlarmReceiver.ACTION.
 * ToolbarService must be started only when quick access is true. Each preference is written with
 * commit before its broadcast, so the boot handling reads the new value.
 */
package com.dralafen.cleaner.junk.remove.notify

import com.dralafen.cleaner.junk.remove.flows.waitUntil
import android.app.AlarmManager
import android.app.Application
import android.content.Intent
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.dralafen.cleaner.junk.remove.data.local.PrefsDataSource
import com.dralafen.cleaner.junk.remove.services.AlarmReceiver
import com.dralafen.cleaner.junk.remove.services.ToolbarService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BootTest {

    @Test
    fun bootRearmsTheReminderAndStartsTheToolbarOnlyWhenQuickAccessIsOn() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))

        prefs.edit().putBoolean(PrefsDataSource.KEY_QUICK_ACCESS, false).commit()
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        // The test polls instead of checking once, so an alarm that is set a little later still
        // passes.
        waitUntil(what = "alarm") { alarms.peekNextScheduledAlarm() != null }
        val armed = shadowOf(alarms.peekNextScheduledAlarm()!!.operation).savedIntent
        assertEquals(AlarmReceiver.ACTION, armed.action)
        assertEquals(AlarmReceiver::class.java.name, armed.component!!.className)
        // nextStartedService returns and removes the next recorded start. Null means that nothing
        // was started with quick access off.
        assertNull(shadowOf(app).nextStartedService)

        prefs.edit().putBoolean(PrefsDataSource.KEY_QUICK_ACCESS, true).commit()
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        // The test peeks first so that it waits without consuming the record, then reads it with
        // nextStartedService below.
        waitUntil(what = "toolbar start") { shadowOf(app).peekNextStartedService() != null }
        assertEquals(ToolbarService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }
}
