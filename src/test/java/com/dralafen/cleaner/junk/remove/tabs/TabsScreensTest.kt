/*
 * Robolectric tests that start MainActivity through launch(), accept the consent activity it
 * starts for a result, and then walk the bottom navigation's favorites and more tabs, the
 * NavigationView menu each tab shows, and the screens those menus open. The helpers read live
 * state through the NavController of nav_host_fragment and the primary navigation fragment inside
 * it, so each assertion sees whichever screen is current. Every action that makes the app post
 * work (tab, menu item, back, click) is followed by idling the main looper, so navigation, toasts
 * and posted listener calls have run before the next check. Longer background work is awaited with
 * waitUntil on a visible result such as a toast.
 */
package com.dralafen.cleaner.junk.remove.tabs

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.preference.TwoStatePreference
import com.android.billingclient.api.BillingClient
import com.dralafen.cleaner.junk.remove.R
import com.dralafen.cleaner.junk.remove.backend.Backend
import com.dralafen.cleaner.junk.remove.backend.BackendServer
import com.dralafen.cleaner.junk.remove.flows.launch
import com.dralafen.cleaner.junk.remove.flows.waitUntil
import com.dralafen.cleaner.junk.remove.databinding.ContactUsFragmentBinding
import com.dralafen.cleaner.junk.remove.databinding.PremiumAdsFragmentBinding
import com.dralafen.cleaner.junk.remove.databinding.PremiumFragmentBinding
import com.dralafen.cleaner.junk.remove.services.ToolbarService
import com.dralafen.cleaner.junk.remove.ui.features.GdprActivity
import com.dralafen.cleaner.junk.remove.ui.features.MainActivity
import com.dralafen.cleaner.junk.remove.ui.features.more.preferences.PreferenceFragment
import com.dralafen.cleaner.junk.remove.ui.features.premium.PremiumFragmentArgs
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import java.io.File
import java.io.RandomAccessFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The favorites and more tabs and every screen they lead to, driven through MainActivity. */
@RunWith(RobolectricTestRunner::class)
class TabsScreensTest {

    /**
     * Set by start() and read by every helper, so each test must call start() before anything
     * else.
     */
    private lateinit var activity: MainActivity

    private val nav get() = activity.findNavController(R.id.nav_host_fragment)

    private val destination get() = nav.currentDestination!!.id

    /**
     * NavHostFragment makes the current destination's fragment the primary navigation fragment of
     * its child manager, so this follows navigation; either !! fails the test if the host or that
     * fragment is missing.
     */
    private val screen: Fragment
        get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment!!

    /** Starts the app as the launcher does; a new user accepts the consent screen on the loader. */
    private fun start() {
        activity = launch().activity
        val shadow = shadowOf(activity)
        // The consent screen is started for a result only after the loader has done some work, so
        // the test polls for the request instead of reading the queue once.
        waitUntil { shadow.peekNextStartedActivityForResult() != null }
        val consent = shadow.nextStartedActivityForResult
        assertEquals(GdprActivity::class.java.name, consent.intent.component!!.className)
        // Empties the started-activity queue so later reads of nextStartedActivity see only
        // intents a test caused itself.
        shadow.clearNextStartedActivities()
        // RESULT_OK with no data counts as the user accepting, which lets the app go on to the
        // main screen.
        shadow.receiveResult(consent.intent, Activity.RESULT_OK, null)
        // Uses ?. because there may be no current destination yet, where the destination getter's
        // !! would throw.
        waitUntil { nav.currentDestination?.id == R.id.navigation_main }
    }

    /**
     * Runs every task now queued on the main looper, including posted billing callbacks and
     * fragment transactions, so their effects are visible to the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun tab(id: Int) {
        // Setting selectedItemId acts like a tap; the assertion relies on each tab's menu id
        // matching its destination id.
        activity.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = id
        idle()
        assertEquals(id, destination)
    }

    /**
     * The current screen's root view must be a NavigationView, or the cast throws
     * ClassCastException.
     */
    private fun item(id: Int) {
        (screen.requireView() as NavigationView).menu.performIdentifierAction(id, 0)
        idle()
    }

    private fun back() {
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
    }

    private fun click(id: Int) {
        // findViewById gives null for an id not on the current screen, and performClick then
        // throws a NullPointerException.
        screen.requireView().findViewById<View>(id).performClick()
        idle()
    }

    private fun text(id: Int) = screen.requireView().findViewById<TextView>(id).text.toString()

    private fun string(id: Int) = activity.getString(id)

    /** Class names of the services started (or stopped) since the last call. */
    private fun services(stopped: Boolean = false): List<String> {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // generateSequence ends at the first null, and each nextStartedService or
        // nextStoppedService call removes the intent it returns.
        return generateSequence { if (stopped) app.nextStoppedService else app.nextStartedService }
            .map { it.component!!.className }.toList()
    }

    @Test
    fun favoritesOpensPremiumFromMainScreenAndTheBigFilesGate() {
        start()
        tab(R.id.navigation_favorite)
        item(R.id.premium)
        assertEquals(R.id.navigation_premium, destination)
        // The from argument records where the premium screen was opened; the favorites menu passes
        // main_screen.
        assertEquals("main_screen", PremiumFragmentArgs.fromBundle(screen.requireArguments()).from)
        back()
        assertEquals(R.id.navigation_favorite, destination)
        item(R.id.big_files)
        assertEquals(R.id.navigation_big_files_permissions, destination)
    }

    @Test
    fun bigFilesAsksForStorageThenCountsFilesOfTenMebibytesOrMore() {
        val storage = Environment.getExternalStorageDirectory()
        // Sizes are in MiB: 12 and 10 reach the ten mebibyte threshold and 9 does not, so the
        // expected count is 2.
        for ((name, size) in listOf("Movies/film.mkv" to 12L, "Download/disk.iso" to 10L, "small.zip" to 9L)) {
            File(storage, name).parentFile!!.mkdirs()
            // setLength gives a file of that length without writing data, e.g. 12 * 1024 * 1024 =
            // 12582912 bytes for film.mkv.
            RandomAccessFile(File(storage, name), "rw").use { it.setLength(size * 1024 * 1024) }
        }
        start()
        tab(R.id.navigation_favorite)
        item(R.id.big_files)
        assertEquals(string(R.string.big_files_permissions_required), text(R.id.permissionsLabel))
        click(R.id.btnAccept)
        val request = shadowOf(activity).lastRequestedPermission
        // Answers the last request with PERMISSION_DENIED for every permission it named, as if the
        // user refused.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        idle()
        assertEquals(string(R.string.big_files_permissions_denied), text(R.id.permissionsLabel))

        // Once granted on the shadow application, permission checks pass without a dialog, so
        // reopening big files goes straight to the prepare screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
        back()
        item(R.id.big_files)
        assertEquals(R.id.navigation_big_files_prepare, destination)
        assertEquals(string(R.string.big_files_found), text(R.id.processLabel))
        // The scan ends later with a completed toast, so the summary is read only after that toast
        // appears.
        waitUntil { ShadowToast.getTextOfLatestToast() == "completed" }
        assertEquals("2", text(R.id.processSummary))
        assertEquals(1, ShadowToast.shownToastCount())
    }

    @Test
    fun moreOpensSettingsContactUsAndAbout() {
        start()
        tab(R.id.navigation_more)
        // Back must return to the more tab each time, because the next item() call needs its
        // NavigationView.
        for ((id, target) in listOf(
            R.id.settings to R.id.navigation_preferences,
            R.id.contact_us to R.id.navigation_contact,
            R.id.about to R.id.navigation_about,
        )) {
            item(id)
            assertEquals(target, destination)
            back()
            assertEquals(R.id.navigation_more, destination)
        }
    }

    @Test
    fun settingsSwitchesChangeThePrefsAndTheToolbarBoxDrivesTheService() {
        start()
        // The quick-access toolbar is on for a new user, so the launch started its service.
        assertTrue(ToolbarService::class.java.name in services())
        tab(R.id.navigation_more)
        item(R.id.settings)
        val settings = screen as PreferenceFragment
        val prefs = activity.prefsRepository
        assertTrue(prefs.isNotifySpeed() && prefs.isNotifyEventCharge())
        // The repository must report the flipped value at once, with no looper idle in between.
        settings.findPreference<TwoStatePreference>("notif_speed_status")!!.performClick()
        settings.findPreference<TwoStatePreference>("notif_event_charge")!!.performClick()
        assertEquals(false, prefs.isNotifySpeed())
        assertEquals(false, prefs.isNotifyEventCharge())

        val toolbar = settings.findPreference<TwoStatePreference>("notif_toolbar")!!
        toolbar.performClick()
        assertEquals(false, prefs.isQuickAccessEnabled())
        assertEquals(listOf(ToolbarService::class.java.name), services(stopped = true))
        toolbar.performClick()
        assertEquals(true, prefs.isQuickAccessEnabled())
        // start()'s services() call drained the started queue, so this list holds only what the
        // second click started.
        assertEquals(listOf(ToolbarService::class.java.name), services())
    }

    @Test
    fun contactUsValidatesThenSendsAndReportsAConnectionError() {
        // after() sits in finally so it runs even when an assertion fails.
        val backend = Backend(BackendServer.NETWORK_APPLOVIN).apply { before() }
        val server = backend.server
        try {
            start()
            tab(R.id.navigation_more)
            item(R.id.contact_us)
            val form = ContactUsFragmentBinding.bind(screen.requireView())
            fun send(email: String, body: String) {
                form.emailInput.setText(email)
                form.messageInput.setText(body)
                form.btnSend.performClick()
                idle()
            }
            send("", "")
            assertEquals(string(R.string.field_required), form.emailInputLayout.error?.toString())
            assertEquals(string(R.string.field_required), form.messageInputLayout.error?.toString())
            // user@ has nothing after the @ and fails the format check, and the 9-character
            // message is below the minimum length.
            send("user@", "too short")
            assertEquals(string(R.string.incorrect_email), form.emailInputLayout.error?.toString())
            assertEquals(string(R.string.field_min_length), form.messageInputLayout.error?.toString())

            // Valid input clears the email error at once, but the send completes later, hence the
            // wait for the message_sent toast.
            send("user@mail.example", "The cleaner found nothing to clean today.")
            assertEquals(null, form.emailInputLayout.error)
            waitUntil { ShadowToast.getTextOfLatestToast() == string(R.string.message_sent) }
            // Exactly one support message arrived, so the two rejected sends never reached the
            // server.
            assertEquals("user@mail.example", server.supportMessages().single().email)
            assertEquals("", form.emailInput.text.toString())

            // With the server stopped, the same send must fail and report connection_error by
            // toast.
            server.stop()
            send("user@mail.example", "The cleaner found nothing to clean today.")
            waitUntil { ShadowToast.getTextOfLatestToast() == string(R.string.connection_error) }
        } finally {
            backend.after()
        }
    }

    @Test
    fun aboutShowsTheVersionAndOpensPrivacyAndTerms() {
        start()
        tab(R.id.navigation_more)
        item(R.id.about)
        assertEquals("1.16", text(R.id.version))
        click(R.id.btnPrivacyPolicy)
        // nextStartedActivity removes the intent it returns, so the second read sees the terms
        // intent, not the privacy one again.
        var opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://app.example/privacy.html", opened.dataString)
        click(R.id.btnTerms)
        opened = shadowOf(activity).nextStartedActivity
        assertEquals("https://app.example/terms.html", opened.dataString)
    }

    @Test
    fun premiumShowsPlansStaysUnpaidUntilAPurchaseCompletes() {
        start()
        tab(R.id.navigation_favorite)
        val banner = activity.findViewById<View>(R.id.bannerContainer)
        assertEquals(View.VISIBLE, banner.visibility)
        item(R.id.premium)
        val page = PremiumFragmentBinding.bind(screen.requireView())
        assertEquals(3, page.advances.adapter!!.itemCount)
        // Prices come from the billing catalogue's month_sub and year_sub entries; the old month
        // price below is 4.99 × 1.8 = 8.982, shown as $8.98.
        assertEquals("$4.99", page.monthPrice.text.toString())
        assertEquals("$29.99", page.yearPrice.text.toString())
        // The old price is the price times 1.8.
        assertEquals("$8.98", page.monthPriceOld.text.toString())

        // The billing flow ends as cancelled, so nothing is bought and the premium date stays 0.
        page.btnPremiumMonth.performClick()
        idle()
        val prefs = activity.prefsRepository
        assertEquals(0L, prefs.getPremiumDate())

        // completePurchaseForTest calls the app's purchases listener directly; idle() then runs
        // whatever the app posts in response.
        BillingClient.completePurchaseForTest("month_sub")
        idle()
        assertTrue(prefs.getPremiumDate() > System.currentTimeMillis())
        assertEquals("month_sub", prefs.getPremiumPlan())
        assertEquals(false, prefs.isQuickAccessEnabled())
        assertEquals(View.GONE, page.monthPrice.visibility)
        assertTrue(page.monthSubtitle.text.toString().startsWith("Active until"))
        page.btnClose.performClick()
        idle()
        assertEquals(R.id.navigation_favorite, destination)
        // A premium user sees no banner on the screens that have one.
        assertEquals(View.GONE, banner.visibility)
        // Opened from a Done screen's card, back leads home instead.
        nav.navigate(R.id.navigation_premium, bundleOf("from" to "card"))
        idle()
        back()
        assertEquals(R.id.navigation_main, destination)
    }

    @Test
    fun premiumAdsShowsTheStoredPagesInTurn() {
        start()
        val order = activity.prefsRepository.getPremiumAdsScreens()
        val titles = activity.resources.getStringArray(R.array.premium_ads_titles)
        val types = listOf("no_ads", "support", "background")
        // Visits the order and then its first entry again: for an order a, b, c the visits are a,
        // b, c, a, checking that the turn starts over after the last page.
        for (screenName in order + order.first()) {
            nav.navigate(R.id.action_navigation_main_to_navigation_premium_ads)
            idle()
            // For default the action lands on the popup directly, with no ads page in between.
            if (screenName != "default") {
                assertEquals(R.id.navigation_premium_ads, destination)
                val page = PremiumAdsFragmentBinding.bind(screen.requireView())
                // The title is picked by the name's position in types, e.g. support gives
                // titles[1].
                assertEquals(titles[types.indexOf(screenName)], page.adsTitle.text.toString())
                assertEquals(screenName == "background", page.balls.visibility == View.GONE)
                page.btnDetail.performClick()
                idle()
            }
            // The popup takes the page's place, so back or close on it leads home.
            assertEquals(R.id.navigation_premium_popup, destination)
            assertEquals(screenName, PremiumFragmentArgs.fromBundle(screen.requireArguments()).from)
            // The popup reached directly for default is left with back, the others with its close
            // button.
            if (screenName == "default") back() else click(R.id.btnClose)
            assertEquals(R.id.navigation_main, destination)
            // Pops anything still above main, so each round navigates from the main screen.
            nav.popBackStack(R.id.navigation_main, false)
            idle()
        }
    }
}
