/*
 * Runs the installed-apps screen from the main screen. It checks the size and count of each row,
 * the uninstall intent a row fires, and that the list reloads without the removed app when the
 * activity resumes.
 */
package com.dralafen.cleaner.junk.remove.flows

import android.content.Intent
import android.view.View
import com.dralafen.cleaner.junk.remove.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppsFlowTest {

    @Test
    fun listsInstalledAppsAndDropsOneOnceUninstalled() {
        installApp("com.example.chat", "Chat", 1024 * 1024)
        installApp("com.example.game", "Game", 2 * 1024 * 1024)
        val host = launchMain()
        host.nav.navigate(R.id.action_navigation_main_to_navigation_apps_prepare)
        host.waitFor(R.id.navigation_apps)

        val rows = host.rows().associateBy { it.text(R.id.title) }
        // Sizes come from the package files: 1024 * 1024 bytes shows as "1.0 MB" and twice that as
        // "2.0 MB".
        assertEquals(mapOf("Chat" to "1.0 MB", "Game" to "2.0 MB"), rows.mapValues { it.value.text(R.id.subtitle) })
        assertEquals("2", host.text(R.id.counter))
        rows.getValue("Game").findViewById<View>(R.id.btnUninstall).performClick()

        // The uninstall is handed to the system as ACTION_DELETE with a package URI, not done by
        // the app itself.
        val uninstall = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DELETE, uninstall.action)
        assertEquals("package:com.example.game", uninstall.dataString)
        // The user confirms in the system's screen and comes back.
        shadowOf(app.packageManager).deletePackage("com.example.game")
        // Pausing and resuming makes the screen read the package list again, so the counter goes
        // from 2 to 1.
        host.controller.pause().resume()
        waitUntil(what = "list without Game") { host.text(R.id.counter) == "1" }
        assertEquals(listOf("Chat"), host.rows().map { it.text(R.id.title) })
        host.close()
    }
}
