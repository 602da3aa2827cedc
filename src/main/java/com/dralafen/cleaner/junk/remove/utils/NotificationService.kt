/*
 * Builds and posts a high-priority notification whose collapsed and expanded layouts are custom
 * RemoteViews holding the same title, body, button text and image. One call sets up the channel
 * and fills both layouts. It then sets sound, vibration and auto-cancel, attaches a PendingIntent
 * that launches the given intent, and posts the result under a fixed id.
 */
package com.dralafen.cleaner.junk.remove.utils

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.widget.RemoteViews
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.dralafen.cleaner.junk.remove.R
import com.dralafen.cleaner.junk.remove.extensions.createNotificationChannel

class NotificationService(private val context: Context) {

    fun createNotification(
        @DrawableRes icon: Int,
        @DrawableRes bigIcon: Int,
        channelId: String,
        title: String,
        body: String,
        buttonText: String,
        intent: Intent
    ) {
        // The channel extension is called only on API level N (24) and above; older releases skip
        // this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.createNotificationChannel(
                R.string.app_name,
                R.string.app_name,
                channelId,
                NotificationManager.IMPORTANCE_HIGH,
                true
            )
        }

        val remoteViews = RemoteViews(context.packageName, R.layout.notification)
        val remoteViewsBig = RemoteViews(context.packageName, R.layout.notification_big)

        remoteViews.setTextViewText(R.id.title, title)
        remoteViews.setTextViewText(R.id.subtitle, body)
        remoteViews.setTextViewText(R.id.button, buttonText)
        // Both layouts show bigIcon; icon is used only as the status-bar small icon.
        remoteViews.setImageViewResource(R.id.icon, bigIcon)

        remoteViewsBig.setTextViewText(R.id.title, title)
        remoteViewsBig.setTextViewText(R.id.subtitle, body)
        remoteViewsBig.setTextViewText(R.id.button, buttonText)
        remoteViewsBig.setImageViewResource(R.id.icon, bigIcon)

        NotificationCompat.Builder(this.context, channelId)
            .setSmallIcon(icon)
            .setCustomContentView(remoteViews)
            .setCustomBigContentView(remoteViewsBig)
            .setVibrate(longArrayOf(1000, 1000))
            .setContentText(body)
            .setTicker(body)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setDefaults(Notification.DEFAULT_LIGHTS or Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE)
            .setPriority(Notification.PRIORITY_HIGH)
            .setAutoCancel(true)
            .apply {
                // This overwrites the flags on the caller's own Intent object, replacing any flags
                // it already had.
                intent.apply {
                    flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                }
                // The request code comes from channelId, so calls on the same channel share one
                // PendingIntent, and FLAG_UPDATE_CURRENT replaces its extras with this intent's.
                setContentIntent(PendingIntent.getActivity(context, channelId.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT))
            }.also { builder ->
                val notificationManagerCompat = NotificationManagerCompat.from(context)
                // Because the id is fixed at 1, each call replaces the notification that a
                // previous call posted.
                notificationManagerCompat.notify(1, builder.build())
            }
    }
}
