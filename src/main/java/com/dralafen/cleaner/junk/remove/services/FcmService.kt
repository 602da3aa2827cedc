/*
 * Handles push messages and token refreshes. Message work runs in an IO coroutine that reads the
 * data payload. Silent messages are only acknowledged to the server. Titled messages are logged
 * and acknowledged, their optional image is downloaded, they are posted as notification 0, and
 * then the show is reported. Each server call that returns an error is recorded as an analytics
 * event and is not retried. onNewToken uploads the token together with the device's current UTC
 * offset in hours.
 */
package com.dralafen.cleaner.junk.remove.services

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.dralafen.cleaner.junk.remove.R
import com.dralafen.cleaner.junk.remove.data.OperationResult
import com.dralafen.cleaner.junk.remove.data.repositories.RemoteRepository
import com.dralafen.cleaner.junk.remove.extensions.createNotificationChannel
import com.dralafen.cleaner.junk.remove.ui.features.MainActivity
import com.dralafen.cleaner.junk.remove.utils.EventLogger
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import java.net.HttpURLConnection
import java.net.URL
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FcmService : Hilt_FcmService() {

    @Inject lateinit var remoteRepository: RemoteRepository
    @Inject lateinit var logger: EventLogger

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // A fresh scope per message keeps the blocking image download off the main thread. The
        // scope is not tied to the service's lifetime.
        CoroutineScope(Dispatchers.IO).launch {
            // parse data
            val campaignId: String = remoteMessage.data["campaignId"] ?: ""
            val text = remoteMessage.data["body"] ?: ""
            val image = remoteMessage.data["image"]
            // toBoolean is true only for "true" in any letter case. Any other value, or no value,
            // means the message is not silent.
            if(remoteMessage.data["silent"]?.toBoolean() == true) {
                remoteRepository.notifyReceived(campaignId = campaignId)
                return@launch
            }
            // Other messages without a title are dropped, without reporting receipt.
            val title = remoteMessage.data["title"] ?: return@launch
            // report in server
            logger.report(EVENT_RECEIVE, mapOf(EVENT_EXTRA_CAMPAIGN_ID to campaignId))
            val receivedResult = remoteRepository.notifyReceived(campaignId = campaignId)
            if(receivedResult is OperationResult.Error) {
                logger.report(EVENT_SERVER_RECEIVE_ERROR, mapOf(EVENT_EXTRA_CAMPAIGN_ID to campaignId))
            }
            // parse image
            val bitmap = getBitmapFromUrl(image)
            // create notification
            val intent = Intent(applicationContext, MainActivity::class.java)
            // If MainActivity is already in the task, the activities above it are cleared.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra(EVENT_EXTRA_CAMPAIGN_ID, campaignId)
            // With request code 0 and FLAG_ONE_SHOT, the intent can be sent only once.
            val pendingIntent = PendingIntent.getActivity(applicationContext, 0, intent, PendingIntent.FLAG_ONE_SHOT)
            val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val channelId = "channel"
            val notificationBuilder = NotificationCompat.Builder(applicationContext, channelId)
                    .setLargeIcon(bitmap)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setSmallIcon(R.drawable.notification_icon)
                    .setTicker(title)
                    .setAutoCancel(true)
                    .setSound(soundUri)
                    .setContentIntent(pendingIntent)
            // The expanded big-picture style is added only when an image was decoded.
            if(bitmap != null) notificationBuilder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap))
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val importance = NotificationManager.IMPORTANCE_HIGH
                // The channel is set up before notify so that posting to channelId finds it.
                applicationContext.createNotificationChannel(R.string.app_name, R.string.app_name, channelId, importance, true)
            }
            // The fixed id 0 makes each new push replace the previous one.
            notificationManager.notify(0, notificationBuilder.build())
            // report in server
            logger.report(EVENT_SHOW, mapOf(EVENT_EXTRA_CAMPAIGN_ID to campaignId))
            val showResult = remoteRepository.notifyShow(campaignId = campaignId)
            if(showResult is OperationResult.Error) {
                logger.report(EVENT_SERVER_SHOW_ERROR, mapOf(EVENT_EXTRA_CAMPAIGN_ID to campaignId))
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        CoroutineScope(Dispatchers.IO).launch {
            // The offset comes in milliseconds, including daylight saving at this moment, and
            // dividing by 3,600,000 gives hours. For example, UTC+5:30 is 19,800,000 ms, which
            // becomes 5.5 and is sent as "5.5".
            val utc = TimeZone.getDefault().getOffset(System.currentTimeMillis()).toDouble() / 3600000.0
            remoteRepository.sendFcmToken(token, utc.toString())
        }
    }

    /**
     * Any failure, including a connect error, a read error or a bad URL, is printed and returns
     * null. decodeStream also returns null when the bytes are not an image.
     */
    private fun getBitmapFromUrl(src: String?): Bitmap? {
        return try {
            val url = URL(src)
            val connection = url.openConnection() as HttpURLConnection
            connection.doInput = true
            connection.connect()
            // The stream is closed and the connection released on success and on error.
            try {
                connection.inputStream.use { BitmapFactory.decodeStream(it) }
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    companion object {
        /**
         * These are analytics event names. Each event is sent with the campaign id.
         */
        private const val EVENT_RECEIVE = "notif_firebase_receiver"
        private const val EVENT_SERVER_RECEIVE_ERROR = "error_notif_server_receiver"
        private const val EVENT_SHOW = "notif_firebase_show"
        private const val EVENT_SERVER_SHOW_ERROR = "error_notif_server_show"
        private const val EVENT_EXTRA_CAMPAIGN_ID = "campaignId"
    }
}
