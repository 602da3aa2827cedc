/*
 * Opens MainActivity with each kind of NotificationModel and follows it from the landing screen to
 * its quick screen and back to main. Each case pairs a model with the label the landing screen
 * must show and the quick screen its action button opens. Models marked fromEvent show their own
 * body as the label, while the others show a fixed summary string. Before each launch, three junk
 * files are written to external storage, and only trash and delete_app may remove them. At the
 * end, the title is the app name and Back finishes the activity.
 */
package com.dralafen.cleaner.junk.remove.notify

import android.app.Application
import android.content.Intent
import android.os.Environment
import android.widget.Button
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.dralafen.cleaner.junk.remove.R
import com.dralafen.cleaner.junk.remove.flows.launch
import com.dralafen.cleaner.junk.remove.flows.waitUntil
import com.dralafen.cleaner.junk.remove.ui.features.MainActivity
import com.dralafen.cleaner.junk.remove.ui.features.notification.NotificationModel
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QuickScreensTest {

    @Test
    fun landingScreenLeadsToEachQuickScreenWhichRunsBackToMain() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // type, from an event, the landing text expected, the quick screen it leads to
        val cases = listOf(
            NotificationModel(R.drawable.clean, title = "t", body = "b", type = "trash", actionButton = "a") to
                (app.getString(R.string.quick_clean_summary) to R.id.navigation_quick_clean),
            NotificationModel(R.drawable.speed, title = "t", body = "b", type = "speed", actionButton = "a") to
                (app.getString(R.string.quick_speed_summary) to R.id.navigation_quick_speed),
            NotificationModel(R.drawable.fan, title = "t", body = "b", type = "cpu", actionButton = "a") to
                (app.getString(R.string.quick_fan_summary) to R.id.navigation_quick_fan),
            NotificationModel(R.drawable.battery, title = "t", body = "Battery is low", type = "battery", actionButton = "Save", fromEvent = true) to
                ("Battery is low" to R.id.navigation_quick_battery),
            NotificationModel(R.drawable.apps, title = "t", body = "An app was removed", type = "delete_app", actionButton = "Clean", fromEvent = true) to
                ("An app was removed" to R.id.navigation_quick_apps),
        )
        for ((model, expected) in cases) {
            // Junk of the user's own: quick clean and quick apps delete what they find.
            val junk = listOf("Download/a.apk", "Download/b.apk", "logs/mine.log").map {
                File(Environment.getExternalStorageDirectory(), it).apply { parentFile!!.mkdirs(); writeText("junk") }
            }
            val intent = Intent(app, MainActivity::class.java).putExtra("notification_model", model)
            val host = launch(intent)
            val nav = host.nav
            // The landing screen is the notification destination, whatever the type.
            waitUntil(what = "landing of ${model.type}") { nav.currentDestination?.id == R.id.navigation_notification }
            assertEquals(expected.first, host.activity.findViewById<TextView>(R.id.label).text.toString())
            host.activity.findViewById<Button>(R.id.btnAction).performClick()
            waitUntil(what = "quick screen of ${model.type}") { nav.currentDestination?.id == expected.second }
            // Quick screens return to main by themselves. This can take a while, so up to 30
            // seconds are allowed.
            waitUntil(30_000, "main after ${model.type}") { nav.currentDestination?.id == R.id.navigation_main }
            // Expected deletions: all three files for trash, only the two APKs for delete_app, and
            // none for the other types.
            val deleted = when (model.type) { "trash" -> junk; "delete_app" -> junk.take(2); else -> emptyList() }
            // Comparing against the files now missing catches both missed and extra deletions. The
            // type serves as the failure message.
            assertEquals(model.type, deleted, junk.filterNot { it.exists() })
            assertEquals(app.getString(R.string.app_name), host.activity.supportActionBar!!.title.toString())
            host.activity.onBackPressedDispatcher.onBackPressed()
            // Back on main leaves the app instead of returning to the quick screen.
            assertTrue(host.activity.isFinishing)
            host.close()
        }
    }
}
