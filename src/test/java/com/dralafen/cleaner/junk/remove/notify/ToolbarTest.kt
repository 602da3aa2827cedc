/*
 * Creates ToolbarService and checks the foreground notification it keeps. That notification shows
 * the share of RAM in use and a speed icon, and has four buttons. Each button's click must start
 * an activity with the matching MainActivity action. The service is destroyed at the end through
 * its controller.
 */
package com.dralafen.cleaner.junk.remove.notify

import com.dralafen.cleaner.junk.remove.flows.waitUntil
import android.app.ActivityManager
import android.app.Application
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.dralafen.cleaner.junk.remove.R
import com.dralafen.cleaner.junk.remove.services.ToolbarService
import com.dralafen.cleaner.junk.remove.ui.features.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ToolbarTest {

    @Test
    fun toolbarShowsTheRamInUseAndItsFourButtonsCarryTheirActions() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.getSystemService(ActivityManager::class.java)).setMemoryInfo(ActivityManager.MemoryInfo().apply {
            // 4L shl 30 is 4 GiB and 1L shl 30 is 1 GiB, so 3 of 4 GiB are in use and the view
            // shows 75%.
            totalMem = 4L shl 30
            availMem = 1L shl 30
        })
        val controller = Robolectric.buildService(ToolbarService::class.java).create()
        val service = shadowOf(controller.get())
        // The notification may come after create returns, so the test polls for it.
        waitUntil(what = "toolbar notification") { service.lastForegroundNotification != null }

        // The custom content view is inflated to read the usage text and the icon.
        val view = service.lastForegroundNotification.contentView.apply(app, FrameLayout(app))
        assertEquals("75%", view.findViewById<TextView>(R.id.usageText).text.toString())
        assertNotNull(view.findViewById<ImageView>(R.id.speedIcon).drawable)

        // StartTest opens each action's screen.
        val actions = mapOf(
            R.id.btnClean to MainActivity.ACTION_CLEAN,
            R.id.btnSpeed to MainActivity.ACTION_SPEED,
            R.id.btnFan to MainActivity.ACTION_FAN,
            R.id.btnBattery to MainActivity.ACTION_BATTERY,
        )
        for ((button, action) in actions) {
            view.findViewById<android.view.View>(button).performClick()
            // nextStartedActivity removes what it returns, so each click is checked against its
            // own start.
            assertEquals(action, shadowOf(app).nextStartedActivity.action)
        }
        controller.destroy()
    }
}
