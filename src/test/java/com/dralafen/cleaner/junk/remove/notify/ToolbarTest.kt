package com.dralafen.cleaner.junk.remove.notify

import com.dralafen.cleaner.junk.remove.flows.waitUntil
import android.app.ActivityManager
import android.app.Application
import android.content.Intent
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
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
    fun toolbarShowsTheRamInUseAndItsFourButtonsOpenTheirScreens() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.getSystemService(ActivityManager::class.java)).setMemoryInfo(ActivityManager.MemoryInfo().apply {
            totalMem = 4L shl 30
            availMem = 1L shl 30
        })
        val controller = Robolectric.buildService(ToolbarService::class.java).create()
        val service = shadowOf(controller.get())
        waitUntil(what = "toolbar notification") { service.lastForegroundNotification != null }

        val view = service.lastForegroundNotification.contentView.apply(app, FrameLayout(app))
        assertEquals("75%", view.findViewById<TextView>(R.id.usageText).text.toString())
        assertNotNull(view.findViewById<ImageView>(R.id.speedIcon).drawable)

        val screens = mapOf(
            R.id.btnClean to R.id.navigation_clean_prepare,
            R.id.btnSpeed to R.id.navigation_speed_prepare,
            R.id.btnFan to R.id.navigation_fan_prepare,
            R.id.btnBattery to R.id.navigation_battery_process,
        )
        for ((button, screen) in screens) {
            view.findViewById<android.view.View>(button).performClick()
            val intent: Intent = shadowOf(app).nextStartedActivity
            val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
            val navHost = activity.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            waitUntil(what = "screen of button") { navHost.navController.currentDestination?.id == screen }
            activity.pause().stop().destroy()
        }
        controller.destroy()
    }
}
