/*
 * Installs three apps, unticks one on the fan screen and cools the rest. The test checks the
 * count, the icon and the last package killed.
 */
package com.dralafen.cleaner.junk.remove.flows

import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.dralafen.cleaner.junk.remove.R
import com.dralafen.cleaner.junk.remove.ui.features.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FanFlowTest {

    @Test
    fun coolsTheCheckedAppsOneByOneWithCountAndIcon() {
        val packages = mapOf("Chat" to "com.example.chat", "Game" to "com.example.game", "Mail" to "com.example.mail")
        packages.forEach { (label, pkg) -> installApp(pkg, label, 1024) }
        val host = launch(Intent(MainActivity.ACTION_FAN))
        host.waitFor(R.id.navigation_fan)

        val cells = host.rows()
        assertEquals(packages.keys, cells.map { it.text(R.id.name) }.toSet())
        assertEquals("3", host.text(R.id.counter))
        // Clicking a cell unticks it, leaving 2 of the 3 checked.
        cells.first { it.text(R.id.name) == "Mail" }.performClick()
        // Apps are cooled in row order, so the last checked row other than Mail should be the last
        // one killed.
        val lastChecked = cells.map { it.text(R.id.name) }.last { it != "Mail" }
        host.view<View>(R.id.btnFan).performClick()

        host.waitFor(R.id.navigation_fan_process)
        waitUntil(what = "2 of 2") { host.shown(R.id.processSummary) == app.getString(R.string.slashed_values, "2", "2") }
        // The current app's icon is set while it is being processed.
        assertNotNull(host.view<ImageView>(R.id.processIcon).drawable)
        host.waitFor(R.id.navigation_done)
        assertEquals(app.getString(R.string.fan_success), host.text(R.id.doneLabel))
        assertEquals(packages.getValue(lastChecked), lastKilled)
        host.close()
    }
}
