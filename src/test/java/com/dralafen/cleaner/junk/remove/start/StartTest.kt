/*
 * Checks the launch path under Robolectric: the loader, consent, the main screen, premium, deep
 * links and the rating dialog. Several tests first call launchAndClose, which opens a launch,
 * changes stored state through MainActivity's own objects and closes it, so the next launch starts
 * from that state. Helpers wait for the consent request and for MainFragment through the nav host.
 * launcherIntent builds the MAIN/LAUNCHER intent.
 */
package com.dralafen.cleaner.junk.remove.start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.dralafen.cleaner.junk.remove.R
import com.dralafen.cleaner.junk.remove.flows.launch
import com.dralafen.cleaner.junk.remove.flows.waitUntil
import com.dralafen.cleaner.junk.remove.ui.dialogs.LikeAppDialog
import com.dralafen.cleaner.junk.remove.ui.features.GdprActivity
import com.dralafen.cleaner.junk.remove.ui.features.MainActivity
import com.dralafen.cleaner.junk.remove.ui.features.main.MainFragment
import com.dralafen.cleaner.junk.remove.ui.features.notification.NotificationModel
import com.dralafen.cleaner.junk.remove.utils.BillingService
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity.IntentForResult

/** The app's start as the launcher runs it: loader, consent, main screen, premium, deep links, rating. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    /** An earlier launch that changes state through the app's own objects, then closes. */
    private fun launchAndClose(action: (MainActivity) -> Unit) {
        val host = launch(launcherIntent())
        // Drains the main looper so the activity's start work has run before action reads or
        // changes state.
        shadowOf(Looper.getMainLooper()).idle()
        action(host.activity)
        host.close()
        // Started activities are recorded app-wide: forget this launch's.
        with(shadowOf(host.activity)) {
            // Each read removes one record. These empty loops drain the records until null, so
            // later checks see only the starts of the next launch.
            while (nextStartedActivityForResult != null) Unit
            while (nextStartedActivity != null) Unit
        }
    }

    /**
     * This is null while the nav controller has no destination yet.
     */
    private fun MainActivity.destination() = findNavController(R.id.nav_host_fragment).currentDestination?.id

    /** Runs the launch until the loader asks for consent, and returns that request. */
    private fun consentRequest(activity: MainActivity): IntentForResult {
        waitUntil(what = "consent request") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        // The request is consumed here, and it must be for GdprActivity.
        return shadowOf(activity).nextStartedActivityForResult.also {
            assertEquals(GdprActivity::class.java.name, it.intent.component!!.className)
        }
    }

    private fun mainScreen(activity: MainActivity): MainFragment {
        // The helper waits for both the destination and the primary fragment, so the cast below
        // cannot fail.
        waitUntil(what = "main screen") { activity.destination() == R.id.navigation_main && activity.currentFragment() is MainFragment }
        return activity.currentFragment() as MainFragment
    }

    /**
     * The primary navigation fragment of the nav host's child manager is the current screen; the
     * !! fails if the nav host is missing.
     */
    private fun MainActivity.currentFragment() =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    @Test
    fun firstLaunchShowsLoaderThenConsentThenMainScreen() {
        // These figures give the 62%, 75% and 2.5 GB values checked below.
        deviceMemory()
        val activity = launch(launcherIntent()).activity
        val labels = activity.resources.getStringArray(R.array.loader_analyze_labels)
        waitUntil(what = "loader label") { activity.findViewById<TextView>(R.id.processLabel)?.text?.isNotEmpty() == true }
        assertEquals(R.id.navigation_load, activity.destination())
        // The label shown must be one of the loader's analyze labels.
        assertTrue(activity.findViewById<TextView>(R.id.processLabel).text.toString() in labels)

        val request = consentRequest(activity)
        val gdpr = Robolectric.buildActivity(GdprActivity::class.java, request.intent).setup().get()
        assertTrue(gdpr.findViewById<TextView>(R.id.gdprLabel).text.contains("Privacy Policy"))
        gdpr.findViewById<View>(R.id.btnAccept).performClick()
        // Accepting finishes the consent activity, and its result code is then delivered by hand.
        assertTrue(gdpr.isFinishing)
        shadowOf(activity).receiveResult(request.intent, shadowOf(gdpr).resultCode, null)

        val main = mainScreen(activity)
        waitUntil(what = "memory figures") { main.requireView().findViewById<TextView>(R.id.ramValue).text.isNotEmpty() }
        // 4 GiB total with 1.5 GiB free means 2.5 GiB used, or 62.5%, which shows as 62%. Storage
        // has 24 of 32 GiB used, which is 75%.
        assertEquals("RAM\n62%", main.requireView().findViewById<TextView>(R.id.ramValue).text.toString())
        assertEquals("Storage\n75%", main.requireView().findViewById<TextView>(R.id.romValue).text.toString())
        assertEquals("2.5 GB / 4.0 GB", main.requireView().findViewById<TextView>(R.id.statusMemoryLabel).text.toString())
        assertEquals(6, main.requireView().findViewById<RecyclerView>(R.id.menu).adapter!!.itemCount)
        assertTrue(activity.findViewById<View>(R.id.navigation).visibility == View.VISIBLE)
    }

    @Test
    fun decliningConsentClosesTheApp() {
        val activity = launch(launcherIntent()).activity
        val request = consentRequest(activity)
        // A cancelled consent result must finish the activity.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun nextLaunchSkipsConsentAndReachesMainAfterTheAd() {
        // Storing consent during an earlier launch makes this launch skip the request.
        launchAndClose { it.prefsRepository.setGdprAccepted() }
        val activity = launch(launcherIntent()).activity
        mainScreen(activity)
        // No consent request was started this time.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        // Reopened within five seconds of that ad, the loader goes on without another.
        mainScreen(launch(launcherIntent()).activity)
    }

    @Test
    fun premiumUserSkipsLoaderAndSeesNoBanner() {
        launchAndClose {
            // The premium screen's buy button; the stand-in's flow ends unpaid, the test completes it.
            it.billing.launchBillingFlow(BillingService.SUB_YEAR, "main_screen")
            shadowOf(Looper.getMainLooper()).idle()
            BillingClient.completePurchaseForTest(BillingService.SUB_YEAR)
            shadowOf(Looper.getMainLooper()).idle()
        }

        val activity = launch(launcherIntent()).activity
        // Premium goes straight to main: the destination is read right after launch, before any
        // waiting.
        assertEquals(R.id.navigation_main, activity.destination())
        mainScreen(activity)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.bannerContainer).visibility)
    }

    @Test
    fun deepLinksOpenTheirScreens() {
        // Each action must land on its own screen; the action string serves as the failure
        // message.
        mapOf(
            MainActivity.ACTION_CLEAN to R.id.navigation_clean_prepare,
            MainActivity.ACTION_SPEED to R.id.navigation_speed_prepare,
            MainActivity.ACTION_FAN to R.id.navigation_fan_prepare,
            MainActivity.ACTION_BATTERY to R.id.navigation_battery_process,
        ).forEach { (action, screen) ->
            assertEquals(action, screen, launch(Intent(action)).activity.destination())
        }
        // An intent with only the model extra and no action opens the notification landing screen.
        val model = NotificationModel(R.drawable.clean, null, "t", "b", "trash")
        val intent = Intent().putExtra(MainActivity.EXTRA_NOTIFICATION_MODEL, model)
        assertEquals(R.id.navigation_notification, launch(intent).activity.destination())
    }

    @Test
    fun rateDialogFromCheckScreensLeadsToStoreOrContact() {
        // Sets the stored dates that make the main screen show the rating dialog: check date 0 and
        // like date 13 hours ago (13 * 60 * 60 * 1000 ms).
        fun askForRating(activity: MainActivity) = activity.prefsRepository.apply {
            setCheckScreenDate(0L)
            setLikeAppDate(System.currentTimeMillis() - 13 * 60 * 60 * 1000L)
        }
        fun rate(activity: MainActivity, stars: Float) {
            val main = mainScreen(activity)
            waitUntil(what = "rate dialog") { main.childFragmentManager.findFragmentByTag("like_app_dialog") != null }
            val dialog = main.childFragmentManager.findFragmentByTag("like_app_dialog") as LikeAppDialog
            // The stars are set directly on the dialog's RatingBar before sending.
            dialog.requireView().findViewById<RatingBar>(R.id.rating).rating = stars
            dialog.requireView().findViewById<View>(R.id.btnSend).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        launchAndClose {
            it.prefsRepository.setGdprAccepted()
            askForRating(it)
        }
        val activity = launch(launcherIntent()).activity
        // Five stars lead to the store page below.
        rate(activity, 5f)
        // The prompt postpones the next check by a day.
        assertTrue(activity.prefsRepository.getCheckScreenDate() > System.currentTimeMillis())
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The store intent views this package's details page.
        assertTrue(store.data.toString().contains("details?id=com.dralafen.cleaner.junk.remove"))

        // Back on the main tab after another tab, the main screen checks again.
        askForRating(activity)
        val tabs = activity.findViewById<BottomNavigationView>(R.id.navigation)
        tabs.selectedItemId = R.id.navigation_favorite
        // Idling between the two selections lets the favorite tab fully replace main before main
        // is selected again.
        shadowOf(Looper.getMainLooper()).idle()
        tabs.selectedItemId = R.id.navigation_main
        // Three stars lead to the contact screen instead of the store.
        rate(activity, 3f)
        waitUntil(what = "contact screen") { activity.destination() == R.id.navigation_contact }
    }

    private fun launcherIntent() = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
}
