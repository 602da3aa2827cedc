/*
 * Keeps a foreground notification that shows the device's RAM use as a percentage, with four
 * buttons that open MainActivity. onCreate schedules a java.util.Timer task that runs at once and
 * then every minute. Each run reads MemoryRepository, builds a new notification through
 * createToolsNotification and passes it to startForeground. onCreate also registers two receivers
 * that onDestroy unregisters, so the two methods stay paired.
 */
package com.dralafen.cleaner.junk.remove.services

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.view.drawToBitmap
import com.dralafen.cleaner.junk.remove.R
import com.dralafen.cleaner.junk.remove.data.repositories.MemoryRepository
import com.dralafen.cleaner.junk.remove.databinding.NotificationProgressBinding
import com.dralafen.cleaner.junk.remove.extensions.createNotificationChannel
import com.dralafen.cleaner.junk.remove.ui.features.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject

@AndroidEntryPoint
class ToolbarService : Hilt_ToolbarService() {
    @Inject
    lateinit var memoryRepository: MemoryRepository

    companion object {
        private const val UPDATE_INTERVAL: Long = 60000
        private const val CHANNEL_NOTIFICATION = "toolbar"
    }

    private var timerTask: TimerTask? = null
    private var timer = Timer()
    private val appsReceiver = AppsReceiver()
    private val batteryReceiver = BatteryReceiver()

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * START_STICKY asks the system to recreate the service after it is killed. The intent is
     * ignored, which matters because a restart may deliver null.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return START_STICKY
    }

    override fun onCreate() {
        super.onCreate()
        timerTask?.cancel()
        val task = object : TimerTask() {
            // Runs on the Timer's own background thread, so the view inflation and drawing in
            // createToolsNotification also happen off the main thread.
            override fun run() {
                val appContext = applicationContext
                val ramStatus = memoryRepository.getRamStatus()
                // A zero total would make the division below yield NaN or infinity, so that run is
                // skipped and the last notification stays as it is.
                if (ramStatus.total == 0L) return
                // Example: 3,000 used of 8,000 total gives 37.5, which toInt below truncates to
                // 37.
                val ramUsed = ramStatus.used.toFloat() / ramStatus.total * 100
                val notification = createToolsNotification(appContext, ramUsed.toInt())
                // Calling startForeground again with the same id 2 replaces the shown notification
                // instead of adding another.
                startForeground(2, notification)
            }
        }
        timerTask = task
        timer.schedule(task, 0, UPDATE_INTERVAL)
        registerReceivers()
    }

    private fun registerReceivers() {
        registerReceiver(appsReceiver, IntentFilter().apply {
            addAction(Intent.ACTION_PACKAGE_ADDED)
            addAction(Intent.ACTION_PACKAGE_REMOVED)
            // Package broadcasts carry a package: data URI, so the filter matches them only with
            // this scheme added.
            addDataScheme("package")
        })
        registerReceiver(batteryReceiver, IntentFilter().apply {
            // ACTION_BATTERY_CHANGED is sticky, so its receiver gets the current state as soon as
            // it is registered.
            addAction(Intent.ACTION_BATTERY_CHANGED)
            addAction(Intent.ACTION_POWER_CONNECTED)
            addAction(Intent.ACTION_POWER_DISCONNECTED)
        })
    }

    /**
     * Cancelling the task and the timer stops further rebuilds and the timer's thread, the
     * receivers are released; stopForeground(true) also removes the notification.
     */
    override fun onDestroy() {
        super.onDestroy()
        timerTask?.cancel()
        timer.cancel()
        unregisterReceiver(appsReceiver)
        unregisterReceiver(batteryReceiver)
        stopForeground(true)
    }

    fun createToolsNotification(context: Context, ramUsage: Int): Notification {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.createNotificationChannel(
                    R.string.app_name,
                    R.string.app_name,
                    CHANNEL_NOTIFICATION,
                    NotificationManager.IMPORTANCE_LOW,
                    false
            )
        }
        val progressViewBinding: NotificationProgressBinding = NotificationProgressBinding.inflate(LayoutInflater.from(context))
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        progressViewBinding.root.measure(unspecified, unspecified)
        // drawToBitmap throws unless the view has been laid out. The view is therefore measured
        // with UNSPECIFIED first, letting it take the size it asks for, and then laid out at that
        // size.
        progressViewBinding.root.layout(0, 0, progressViewBinding.root.measuredWidth, progressViewBinding.root.measuredHeight)
        progressViewBinding.progress.setProgress(ramUsage.toFloat())
        val bitmap = progressViewBinding.root.drawToBitmap()

        val notificationView = RemoteViews(context.packageName, R.layout.notification_foreground).apply { 
            // The drawn progress view reaches the notification only as a bitmap in speedIcon.
            setImageViewBitmap(R.id.speedIcon, bitmap)
            setTextViewText(
                R.id.usageText,
                context.getString(R.string.percent_holder, ramUsage)
            )
        }

        val flag = PendingIntent.FLAG_UPDATE_CURRENT
        val id = -1140094085

        val intent = Intent(context, MainActivity::class.java).apply {
            // NEW_TASK is needed to start an activity from a service context. CLEAR_TASK drops any
            // existing task so MainActivity starts fresh.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        // The action is changed before each getActivity call, which gets its own copy, so each
        // button gets its own PendingIntent. FLAG_UPDATE_CURRENT refreshes a match on every rebuild.
        intent.action = "com.dralafen.cleaner.junk.remove.speed"
        notificationView.setOnClickPendingIntent(
            R.id.btnSpeed,
            PendingIntent.getActivity(context, id, Intent(intent), flag)
        )

        intent.action = "com.dralafen.cleaner.junk.remove.clean"
        notificationView.setOnClickPendingIntent(
            R.id.btnClean,
            PendingIntent.getActivity(context, id, Intent(intent), flag)
        )

        intent.action = "com.dralafen.cleaner.junk.remove.battery"
        notificationView.setOnClickPendingIntent(
            R.id.btnBattery,
            PendingIntent.getActivity(context, id, Intent(intent), flag)
        )

        intent.action = "com.dralafen.cleaner.junk.remove.fan"
        notificationView.setOnClickPendingIntent(
            R.id.btnFan,
            PendingIntent.getActivity(context, id, Intent(intent), flag)
        )

        // One RemoteViews serves as both the collapsed and the expanded layout.
        // setAutoCancel(false) keeps the notification when it is tapped.
        return NotificationCompat.Builder(context, CHANNEL_NOTIFICATION)
            .setSmallIcon(R.drawable.notification_icon)
            .setCustomContentView(notificationView)
            .setCustomBigContentView(notificationView)
            .setAutoCancel(false)
            .build()
    }
}
