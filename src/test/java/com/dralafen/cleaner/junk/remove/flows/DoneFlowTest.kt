/*
 * Marks battery and speed as done just now, then opens the battery shortcut. Done appears at once
 * with the not-required label, the premium view shown, and offers in a fixed order. Tapping an
 * offer opens that task's prepare screen.
 */
package com.dralafen.cleaner.junk.remove.flows

import android.content.Intent
import android.view.View
import com.dralafen.cleaner.junk.remove.R
import com.dralafen.cleaner.junk.remove.ui.features.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DoneFlowTest {

    @Test
    fun notRequiredWithinTheHourAndOffersTheTasksDueLeadingOn() {
        // Recent timestamps make the battery task not required, so the flow goes straight to Done.
        prefs.setLastBatteryTimeNow()
        prefs.setLastSpeedTimeNow()
        val host = launch(Intent(MainActivity.ACTION_BATTERY))
        host.waitFor(R.id.navigation_done)

        assertEquals(app.getString(R.string.battery_not_required), host.text(R.id.doneLabel))
        assertTrue(host.view<View>(R.id.premium).isShown)
        val offers = host.rows().associateBy { it.text(R.id.title) }
        val due = listOf(R.string.offer_optimization, R.string.offer_clean, R.string.offer_fan)
        // Checks the order of offers as well as which ones are offered.
        assertEquals(due.map { app.getString(it) }, offers.keys.toList())

        offers.getValue(app.getString(R.string.offer_fan)).performClick()
        // The fan offer leads to its prepare screen, not straight to processing.
        host.waitFor(R.id.navigation_fan_prepare)
        host.close()
    }
}
