/*
 * Starts at the battery shortcut with two installed apps. It waits until both are processed, then
 * checks the Done screen, the killed package, the saved battery timestamp and the back navigation.
 */
package com.dralafen.cleaner.junk.remove.flows

import android.content.Intent
import com.dralafen.cleaner.junk.remove.R
import com.dralafen.cleaner.junk.remove.ui.features.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BatteryFlowTest {

    @Test
    fun killsEveryListedAppOnOneScreen() {
        installApp("com.example.chat", "Chat", 1024)
        installApp("com.example.game", "Game", 1024)
        val host = launch(Intent(MainActivity.ACTION_BATTERY))
        host.waitFor(R.id.navigation_battery_process)

        // The summary reads as slashed_values with done and total both "2".
        waitUntil(what = "2 of 2") { host.shown(R.id.processSummary) == app.getString(R.string.slashed_values, "2", "2") }
        host.waitFor(R.id.navigation_done)
        assertEquals(app.getString(R.string.battery_success), host.text(R.id.doneLabel))
        // Either package may be killed last, so only membership in the set is checked.
        assertTrue(lastKilled in setOf("com.example.chat", "com.example.game"))
        // The screen saved its battery time during the run, which is less than a minute ago.
        assertTrue(System.currentTimeMillis() - prefs.getLastBatteryTime() < 60_000)
        // Back from Done goes home, and back on main leaves the app.
        host.activity.onBackPressedDispatcher.onBackPressed()
        host.waitFor(R.id.navigation_main)
        host.activity.onBackPressedDispatcher.onBackPressed()
        // Back on main finishes the activity instead of navigating.
        assertTrue(host.activity.isFinishing)
        host.close()
    }
}
