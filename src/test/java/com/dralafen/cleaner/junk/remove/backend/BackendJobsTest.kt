/*
 * Runs the app's network jobs under Robolectric against a live in-process backend, then checks
 * what the server received or what the app logged. The Backend rule gives each test a fresh server
 * that starts with AdMob mediation. The jobs covered are push receipt, show and click reports,
 * token registration, purchase revenue and mediation settings. Background work finishes
 * asynchronously, so every check first polls waitUntil and then asserts exact counts. Failures are
 * read back from the app's log lines through reported(). A few tests stop the server or swap its
 * settings partway through to exercise the app's fallbacks.
 */
package com.dralafen.cleaner.junk.remove.backend

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.widget.FrameLayout
import androidx.preference.PreferenceManager
import com.applovin.mediation.ads.MaxAdView
import com.android.billingclient.api.BillingClient
import com.dralafen.cleaner.junk.remove.R
import com.dralafen.cleaner.junk.remove.data.entities.MediationEntity
import com.dralafen.cleaner.junk.remove.di.AppModule_ProvideOkHttpFactory
import com.dralafen.cleaner.junk.remove.flows.launch
import com.dralafen.cleaner.junk.remove.flows.waitUntil
import com.dralafen.cleaner.junk.remove.services.FcmService
import com.dralafen.cleaner.junk.remove.ui.features.MainActivity
import com.dralafen.cleaner.junk.remove.utils.AdsMediationService.InterstitialState
import com.dralafen.cleaner.junk.remove.utils.BillingService
import com.google.android.gms.ads.AdView
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import java.util.TimeZone
import okhttp3.TlsVersion
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * The remote jobs against the backend stand-in, started in-process on a free loopback port with
 * the app's base URL pointed at it (the contact-us send is in tabs.TabsScreensTest).
 */
@RunWith(RobolectricTestRunner::class)
class BackendJobsTest {

    @get:Rule
    val backend = Backend(BackendServer.NETWORK_ADMOB)
    private val server get() = backend.server
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Matched as a substring of logged messages, so reported() counts only this push's failures.
     */
    private val campaign = "campaignId=backend-push"
    private val push = RemoteMessage.Builder("to")
        .addData("campaignId", "backend-push").addData("title", "Clean now").addData("body", "Junk found").build()

    /**
     * Runs every task already queued on the main looper, for example the billing flow's callbacks.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun fcmService() = Robolectric.buildService(FcmService::class.java).create().get()

    /** How often EventLogger reported [event]. */
    private fun reported(event: String, detail: String = "") =
        ShadowLog.getLogsForTag("lol").count { it.msg.startsWith("$event:") && it.msg.contains(detail) }

    /**
     * Returns null when nothing is stored under "mediation", which is how the fallback test shows
     * that the default was not saved.
     */
    private fun storedMediation() = PreferenceManager.getDefaultSharedPreferences(app)
        .getString("mediation", null)?.let { Gson().fromJson(it, MediationEntity::class.java) }

    /**
     * The first child of the banner container; the `!!` fails the test if the container is
     * missing, and the result is null until an ad view has been added.
     */
    private fun banner(activity: MainActivity) = activity.findViewById<FrameLayout>(R.id.bannerContainer)!!.getChildAt(0)

    @Test
    fun clientSpeaksTls12OrNewerOnly() {
        // single() also asserts that the client has exactly one connection spec.
        val spec = AppModule_ProvideOkHttpFactory.provideOkHttp(app).connectionSpecs.single()
        assertEquals(listOf(TlsVersion.TLS_1_3, TlsVersion.TLS_1_2), spec.tlsVersions)
    }

    @Test
    fun newTokenIsRegisteredWithItsTimeZone() {
        // The zone is process-wide, so it is restored in finally; the wait sits inside the try
        // because the token may be sent after onNewToken returns.
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        try {
            fcmService().onNewToken("token-1")
            waitUntil(what = "the token") { server.token("token-1") != null }
        } finally {
            TimeZone.setDefault(zone)
        }
        val record = server.token("token-1")
        // Asia/Kolkata is UTC+5:30, and 5 h 30 min is 5.5 hours.
        assertEquals("5.5", record.timezone)
        assertEquals(app.packageName, record.appId)
    }

    @Test
    fun pushReportsReceiptAndShowAndItsTapReportsTheClick() {
        fcmService().onMessageReceived(push)
        waitUntil(what = "the show report") { server.eventCount(BackendServer.EVENT_SHOW, "backend-push") == 1 }
        // Once the show report has arrived, the receiver report must already have been counted
        // exactly once.
        assertEquals(1, server.eventCount(BackendServer.EVENT_RECEIVER, "backend-push"))
        assertEquals(0, reported("error_notif_server_receiver", campaign) + reported("error_notif_server_show", campaign))

        val notification = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .allNotifications.single()
        // Opens MainActivity with the intent saved in the notification's PendingIntent, as a tap
        // on it would.
        launch(shadowOf(notification.contentIntent).savedIntent)
        waitUntil(what = "the click report") { server.eventCount(BackendServer.EVENT_CLICK, "backend-push") == 1 }
        assertEquals(0, reported("error_notif_server_click", campaign))

        // A push without campaignId is reported with an empty id, which the backend counts.
        fcmService().onMessageReceived(RemoteMessage.Builder("to").addData("title", "Clean now").build())
        waitUntil(what = "the reports without id") {
            server.eventCount(BackendServer.EVENT_RECEIVER, "") == 1 && server.eventCount(BackendServer.EVENT_SHOW, "") == 1
        }
    }

    @Test
    fun pushWithTheServerDownStillShowsAndLogsTheFailedReports() {
        // Stopped before the push, so every report fails; single() below still needs the
        // notification to be posted.
        server.stop()
        fcmService().onMessageReceived(push)
        waitUntil(what = "the show error") { reported("error_notif_server_show", campaign) == 1 }
        assertEquals(1, reported("error_notif_server_receiver", campaign))
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        launch(shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent)
        waitUntil(what = "the click error") { reported("error_notif_server_click", campaign) == 1 }
    }

    @Test
    fun purchaseSendsItsRevenue() {
        val billing = launch().activity.billing
        waitUntil(what = "the plans") { billing.subs.value.isNotEmpty() }
        // The second argument comes back in the revenue payload under "from".
        billing.launchBillingFlow(BillingService.SUB_YEAR, "test")
        idle()
        val purchase = BillingClient.completePurchaseForTest(BillingService.SUB_YEAR)
        waitUntil(what = "the revenue") { server.revenues().isNotEmpty() }
        val revenue = server.revenues().single()
        assertEquals(BillingService.SUB_YEAR, revenue.productID)
        assertEquals(29_990_000L, revenue.amount)
        assertEquals("USD", revenue.currencyCode)
        assertEquals(purchase.originalJson, revenue.originalJson)
        assertEquals(purchase.signature, revenue.signature)
        assertEquals("test", JSONObject(revenue.payload).getString("from"))
        assertEquals(purchase.orderId, JSONObject(revenue.payload).getString("order_id"))
    }

    @Test
    fun mediationIsStoredWhenNewOrOverridingAndItsAdsLoad() {
        var activity = launch().activity
        waitUntil(what = "the banner") { banner(activity) is AdView }
        // One request so far, carrying the app's package name.
        assertEquals(listOf(app.packageName), server.mediationRequests())
        assertEquals(MediationEntity(false, "ADMOB", "admob-interstitial", "admob-banner"), storedMediation())
        assertEquals("admob-banner", (banner(activity) as AdView).adUnitId)
        waitUntil(what = "the interstitial") { activity.adsMediationService.interstitialState.value == InterstitialState.READY }

        // Without override the stored choice stays; with it the server's replaces it.
        server.setSettings(BackendServer.Settings(false, BackendServer.NETWORK_APPLOVIN, null, null))
        activity = launch().activity
        waitUntil(what = "the banner") { banner(activity) != null }
        assertEquals("admob-banner", (banner(activity) as AdView).adUnitId)
        server.setSettings(BackendServer.Settings(true, BackendServer.NETWORK_APPLOVIN, null, null))
        activity = launch().activity
        waitUntil(what = "the banner") { banner(activity) is MaxAdView }
        assertEquals("applovin-banner", storedMediation()!!.bannerId)
        // Each of the three launches asked the server once, whatever it then stored.
        assertEquals(3, server.mediationRequests().size)
    }

    @Test
    fun interstitialsKeepFiveSecondsApart() {
        // Past the loader, which shows an interstitial of its own. Ads of earlier tests' apps
        // (the default APPLOVIN) may still report on the shared main looper.
        val activity = launch().activity.apply { onLoadCompleted() }
        val ads = activity.adsMediationService
        waitUntil(what = "the interstitial") { ads.interstitialState.value == InterstitialState.READY }
        ads.showInterstitial()
        // The closed ad reloads on its own, but the next one waits five seconds.
        waitUntil(what = "the next interstitial") { ads.interstitialState.value == InterstitialState.READY }
        assertEquals(1, reported("ADS_SHOW", "network=ADMOB"))
        // The second show falls inside the five-second gap, so the count stays at 1.
        ads.showInterstitial()
        idle()
        assertEquals(1, reported("ADS_SHOW", "network=ADMOB"))
        // The service spaces ads by the wall clock (System.currentTimeMillis), which Robolectric
        // does not move.
        Thread.sleep(5_000)
        ads.showInterstitial()
        idle()
        assertEquals(2, reported("ADS_SHOW", "network=ADMOB"))
    }

    @Test
    fun mediationFallsBackToTheStoredThenTheDefaultWhenTheServerIsDown() {
        // The app's URL property still points at this port, so the second server must reuse it.
        val port = server.port()
        server.stop()
        // Nothing stored: the default (APPLOVIN) mediation, and it is not stored.
        var activity = launch().activity
        waitUntil(what = "the banner") { banner(activity) is MaxAdView }
        assertNull(storedMediation())

        // Once a start has stored the server's mediation, a start without the server uses it.

        val again = BackendServer(port, BackendServer.Settings(false, BackendServer.NETWORK_ADMOB, null, null)).start()
        try {
            launch()
            waitUntil(what = "the stored mediation") { storedMediation() != null }
        } finally {
            again.stop()
        }
        // Only the stored mediation can supply AdMob now, since the default is AppLovin.
        activity = launch().activity
        waitUntil(what = "the banner") { banner(activity) is AdView }
        assertEquals("admob-banner", (banner(activity) as AdView).adUnitId)
    }
}
