/*
 * Turns package install and uninstall broadcasts into a notification that opens MainActivity,
 * unless the event-app setting is off or premium is active. onReceive filters the broadcast and
 * builds a NotificationModel for the action. It hands the model to sendNotification and then logs
 * the type. Broadcasts flagged EXTRA_REPLACING produce nothing.
 */
package com.dralafen.cleaner.junk.remove.services

import android.content.Context
import android.content.Intent
import com.dralafen.cleaner.junk.remove.R
import com.dralafen.cleaner.junk.remove.data.repositories.PrefsRepository
import com.dralafen.cleaner.junk.remove.ui.features.MainActivity
import com.dralafen.cleaner.junk.remove.ui.features.notification.NotificationModel
import com.dralafen.cleaner.junk.remove.utils.EventLogger
import com.dralafen.cleaner.junk.remove.utils.NotificationService
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AppsReceiver : Hilt_AppsReceiver() {

    @Inject
    lateinit var prefsRepository: PrefsRepository

    @Inject
    lateinit var notificationService: NotificationService

    @Inject
    lateinit var logger: EventLogger

    private val premium: Boolean
        get() = prefsRepository.getPremiumDate() > System.currentTimeMillis()

    override fun onReceive(context: Context?, intent: Intent?) {
        // Must run first so Hilt's generated parent injects prefsRepository and the other fields.
        super.onReceive(context, intent)
        if (!prefsRepository.isNotifyEventApp()) return // return if not notify app event
        if (premium) return // return if user has premium
        // An update sends removed and added with EXTRA_REPLACING; it is neither an install nor a
        // removal.
        if (intent?.getBooleanExtra(Intent.EXTRA_REPLACING, false) == true) return

        // For a package broadcast the data URI has the form package:<name>, so the scheme-specific
        // part is the bare name, e.g. package:com.example.app gives com.example.app.
        val packageName = intent?.data?.schemeSpecificPart
        val action = intent?.action

        when (action) {
            Intent.ACTION_PACKAGE_ADDED -> {
                // Both context and packageName are asserted non-null here, and getApplicationInfo
                // throws NameNotFoundException if the package is no longer installed when this
                // runs.
                val packageManager = context!!.packageManager
                val applicationName =
                    packageManager.getApplicationInfo(packageName!!, 0).loadLabel(context.packageManager)

                val title = context.getString(R.string.event_app_installed_title, applicationName)
                val body = context.getString(R.string.event_app_installed_subtitle)
                val button = context.getString(R.string.event_app_installed_button)
                // fromEvent is set to true here and in the removal branch, while AlarmReceiver's
                // models leave it at its default.
                val model = NotificationModel(
                    iconRes = R.drawable.apps,
                    title = title,
                    body = body,
                    type = "install_app",
                    actionButton = button,
                    fromEvent = true
                )
                sendNotification(context, model)
                // The same type string goes into both the model and the log event, keeping the two
                // in step.
                logger.report(
                    EVENT_SHOW_PUSH,
                    mapOf(EVENT_EXTRA_TYPE to "install_app")
                )
            }

            // Both removal actions give the same text; no package name is read, so the
            // notification cannot name the removed app.
            Intent.ACTION_PACKAGE_FULLY_REMOVED, Intent.ACTION_PACKAGE_REMOVED -> {
                val title = context!!.getString(R.string.event_app_removed_title)
                val body = context.getString(R.string.event_app_removed_subtitle)
                val button = context.getString(R.string.event_app_removed_button)
                val model = NotificationModel(
                    iconRes = R.drawable.apps,
                    title = title,
                    body = body,
                    type = "delete_app",
                    actionButton = button,
                    fromEvent = true
                )
                sendNotification(context, model)
                logger.report(
                    EVENT_SHOW_PUSH,
                    mapOf(EVENT_EXTRA_TYPE to "delete_app")
                )
            }
        }
    }

    /**
     * Posts on AlarmReceiver's channel with the same icon and intent layout, so MainActivity
     * receives event and alarm models under one key.
     */
    private fun sendNotification(context: Context, model: NotificationModel) {
        val intent = Intent(context, MainActivity::class.java).apply {
            putExtra("notification_model", model)
        }

        notificationService.createNotification(
            icon = R.drawable.notification_icon,
            bigIcon = model.iconRes,
            channelId = AlarmReceiver.CHANNEL_NOTIFICATION,
            title = model.title,
            body = model.body,
            buttonText = model.actionButton,
            intent = intent
        )
    }

    companion object {
        private const val EVENT_SHOW_PUSH = "show_event_push"
        private const val EVENT_EXTRA_TYPE = "type"
    }
}
