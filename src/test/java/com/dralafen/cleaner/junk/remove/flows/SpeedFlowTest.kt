/*
 * Checks the speed flow opened by an ACTION_SPEED intent. Both installed apps are listed with
 * their sizes, and unchecking one leaves only the other to kill. Visiting the flow again right
 * after goes straight to the done screen with the not-required label. After the stored last speed
 * time is cleared, the same activity offers and runs the flow again, this time killing the app
 * left unchecked before.
 */
package com.dralafen.cleaner.junk.remove.flows

import android.content.Intent
import android.view.View
import androidx.preference.PreferenceManager
import com.dralafen.cleaner.junk.remove.R
import com.dralafen.cleaner.junk.remove.ui.features.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpeedFlowTest {

    @Test
    fun killsTheCheckedAppsThenIsNotRequiredWithinTheHour() {
        installApp("com.example.chat", "Chat", 2 * 1024 * 1024)
        installApp("com.example.game", "Game", 3 * 1024 * 1024)
        val host = launch(Intent(MainActivity.ACTION_SPEED))
        host.waitFor(R.id.navigation_speed)

        val rows = host.rows().associateBy { it.text(R.id.title) }
        // 2 * 1024 * 1024 and 3 * 1024 * 1024 bytes must show as "2.0 MB" and "3.0 MB". Rows are
        // keyed by title, so the order of the list does not matter.
        assertEquals(mapOf("Chat" to "2.0 MB", "Game" to "3.0 MB"), rows.mapValues { it.value.text(R.id.subtitle) })
        // The counter reads 2 before any click, so both apps count as selected.
        assertEquals("2", host.text(R.id.counter))
        // Clicking the Game row takes it out of the run, so Chat is the last app killed below.
        rows.getValue("Game").performClick()
        host.view<View>(R.id.btnApply).performClick()

        host.waitFor(R.id.navigation_done)
        assertEquals("com.example.chat", lastKilled)

        host.view<View>(R.id.btnGoHome).performClick()
        host.waitFor(R.id.navigation_main)
        // Right after a run, the prepare route ends on the done screen instead of the list.
        host.nav.navigate(R.id.action_navigation_main_to_navigation_speed_prepare)
        host.waitFor(R.id.navigation_done)
        assertEquals(app.getString(R.string.speed_not_required), host.text(R.id.doneLabel))

        // A second run an hour later, in the same activity, is done only after its last kill.
        host.view<View>(R.id.btnGoHome).performClick()
        host.waitFor(R.id.navigation_main)
        // Writing 0 under last_speed_time makes the last run look long past, so the list is
        // offered again.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putLong("last_speed_time", 0).commit()
        host.nav.navigate(R.id.action_navigation_main_to_navigation_speed_prepare)
        host.waitFor(R.id.navigation_speed)
        host.view<View>(R.id.btnApply).performClick()
        host.waitFor(R.id.navigation_done)
        assertEquals("com.example.game", lastKilled)
        host.close()
    }
}
