/*
 * Checks that a push message marked silent is reported to the test backend as received but is
 * never shown. The Backend rule, built for BackendServer.NETWORK_ADMOB, supplies the server whose
 * event counts are read. FcmService is built directly and handed the message. The campaign id
 * "quiet" is the key for both the receipt count and the show count.
 */
package com.dralafen.cleaner.junk.remove.notify

import com.dralafen.cleaner.junk.remove.flows.waitUntil
import android.app.Application
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import com.dralafen.cleaner.junk.remove.backend.Backend
import com.dralafen.cleaner.junk.remove.backend.BackendServer
import com.dralafen.cleaner.junk.remove.services.FcmService
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushTest {

    @get:Rule
    val backend = Backend(BackendServer.NETWORK_ADMOB)
    /**
     * This is a getter, so every read goes through the rule's current server.
     */
    private val server get() = backend.server

    @Test
    fun silentPushIsOnlyReportedAsReceived() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val fcm = Robolectric.buildService(FcmService::class.java).create().get()

        fcm.onMessageReceived(RemoteMessage.Builder("to").addData("campaignId", "quiet")
            .addData("title", "Hidden").addData("silent", "true").build())
        // Exactly one receipt event must be recorded for the campaign.
        waitUntil(what = "silent receipt") { server.eventCount(BackendServer.EVENT_RECEIVER, "quiet") == 1 }
        assertTrue(notifications.allNotifications.isEmpty())
        // No show event may be recorded, to match the empty notification list.
        assertEquals(0, server.eventCount(BackendServer.EVENT_SHOW, "quiet"))
    }
}
