/*
 * Drives the optimization flow end to end under Robolectric. One app is installed, the main screen
 * navigates to the optimization screen, and the single row is checked. The run is then started,
 * and the test checks that the app was closed, the done screen shows its label, and the last
 * optimization time was stored.
 */
package com.dralafen.cleaner.junk.remove.flows

import android.view.View
import com.dralafen.cleaner.junk.remove.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OptimizationFlowTest {

    @Test
    fun closesTheCheckedAppsShowingEachByName() {
        installApp("com.example.chat", "Chat", 5 * 1024 * 1024)
        val host = launchMain()
        host.nav.navigate(R.id.action_navigation_main_to_navigation_optimization_prepare)
        host.waitFor(R.id.navigation_optimization)

        val row = host.rows().single()
        // The installed size of 5 * 1024 * 1024 bytes must show as "5.0 MB". Title and subtitle
        // are compared as one pair, so a failure shows both.
        assertEquals("Chat" to "5.0 MB", row.text(R.id.title) to row.text(R.id.subtitle))
        host.view<View>(R.id.btnBegin).performClick()

        waitUntil(what = "Chat being closed") { host.shown(R.id.processSummary) == "Chat" }
        host.waitFor(R.id.navigation_done)
        assertEquals("com.example.chat", lastKilled)
        assertEquals(app.getString(R.string.done_label), host.text(R.id.doneLabel))
        // The stored time must lie within the past minute, which means this run wrote it.
        assertTrue(System.currentTimeMillis() - prefs.getLastOptimizationTime() < 60_000)
        host.close()
    }
}
