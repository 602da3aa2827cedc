/*
 * Shows a landing screen for a notification described by the navigation argument model, logs
 * analytics events for it, and routes its action button to the matching quick screen. The model's
 * type string selects the title and texts, and its fromEvent flag decides whether body, icon and
 * button text come from the model or from string resources. onCreate logs the click event,
 * onViewCreated fills the views and logs the open event, and onClick navigates by type.
 */
package com.dralafen.cleaner.junk.remove.ui.features.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dralafen.cleaner.junk.remove.R
import com.dralafen.cleaner.junk.remove.databinding.NotificationFragmentBinding
import com.dralafen.cleaner.junk.remove.extensions.safeNavigate
import com.dralafen.cleaner.junk.remove.utils.EventLogger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class NotificationFragment : Hilt_NotificationFragment(), View.OnClickListener {

  private lateinit var binding: NotificationFragmentBinding

  /**
   * Hilt injects this field when the fragment attaches, so it is already set when onCreate reports
   * with it.
   */
  @Inject
  lateinit var logger: EventLogger

  /**
   * Read lazily from the fragment arguments on first access; every method below goes through
   * args.model.
   */
  private val args by navArgs<NotificationFragmentArgs>()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setHasActionBar(true)
    setHasNavigation(false)
    setStatusBarColor(R.attr.headerColor)
    setBannerBackground(R.attr.headerColor)
    hasBanner = true
    // Click events are logged in onCreate, once per fragment instance. Open events below are
    // logged in onViewCreated, which also runs again when the view is rebuilt after returning from
    // the back stack. Open counts can therefore exceed click counts. A screen recreated from saved
    // state was counted already.
    if (savedInstanceState != null) return
    if (args.model.fromEvent) {
      logger.report(EVENT_CLICK_EVENT_NOTIFICATION, mapOf(EVENT_NOTIFICATION_EXTRA_TYPE to args.model.type))
    } else {
      logger.report(EVENT_CLICK_SCHEDULER_NOTIFICATION, mapOf(EVENT_NOTIFICATION_EXTRA_TYPE to args.model.type))
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = NotificationFragmentBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    setupView()
    setupListeners()

    if (args.model.fromEvent) {
      logger.report(EVENT_OPEN_EVENT_PUSH, mapOf(EVENT_NOTIFICATION_EXTRA_TYPE to args.model.type))
    } else {
      logger.report(EVENT_OPEN_SCHEDULER_PUSH, mapOf(EVENT_NOTIFICATION_EXTRA_TYPE to args.model.type))
    }
  }

  private fun setupView() {
    // Unknown types get an empty title, and both app types share the apps title.
    setTitle(when (args.model.type) {
      TYPE_CLEAN -> getString(R.string.clean)
      TYPE_BATTERY -> getString(R.string.battery)
      TYPE_SPEED -> getString(R.string.speed)
      TYPE_FAN -> getString(R.string.fan)
      TYPE_APP_REMOVED, TYPE_APP_INSTALLED -> getString(R.string.apps)
      else -> ""
    })

    if (args.model.fromEvent) {
      binding.label.text = args.model.body
      binding.logo.setImageResource(args.model.iconRes)
      binding.btnAction.text = args.model.actionButton
    } else {
      // In the scheduler case only the icon comes from the model, and the label and button text
      // are picked by type. Both app types fall to else and leave these texts empty.
      binding.label.text = when (args.model.type) {
        TYPE_CLEAN -> getString(R.string.quick_clean_summary)
        TYPE_BATTERY -> getString(R.string.quick_battery_summary)
        TYPE_SPEED -> getString(R.string.quick_speed_summary)
        TYPE_FAN -> getString(R.string.quick_fan_summary)
        else -> ""
      }
      binding.logo.setImageResource(args.model.iconRes)
      // For example, type "cpu" with fromEvent false gives the fan title, quick_fan_summary as the
      // label and quick_fan_button as the button text, and a tap opens the quick fan screen.
      binding.btnAction.text = when (args.model.type) {
        TYPE_CLEAN -> getString(R.string.quick_clean_button)
        TYPE_BATTERY -> getString(R.string.quick_battery_button)
        TYPE_SPEED -> getString(R.string.quick_speed_button)
        TYPE_FAN -> getString(R.string.quick_fan_button)
        else -> ""
      }

    }
  }

  private fun setupListeners() {
    binding.btnAction.setOnClickListener(this)
  }

  override fun onClick(v: View?) {
    // A null view returns early; only the action button is handled.
    val id = v?.id ?: return
    when (id) {
      R.id.btnAction -> {
        // This when has no else, so a type outside the six constants makes the tap do nothing.
        // Only the battery action receives fromEvent, and the app action receives the type string
        // itself.
        when (args.model.type) {
          TYPE_CLEAN -> findNavController().safeNavigate(NotificationFragmentDirections.actionNavigationNotificationToNavigationQuickClean())
          TYPE_BATTERY -> findNavController().safeNavigate(NotificationFragmentDirections.actionNavigationNotificationToNavigationQuickBattery(fromEvent = args.model.fromEvent))
          TYPE_SPEED -> findNavController().safeNavigate(NotificationFragmentDirections.actionNavigationNotificationToNavigationQuickSpeed())
          TYPE_FAN -> findNavController().safeNavigate(NotificationFragmentDirections.actionNavigationNotificationToNavigationQuickFan())
          TYPE_APP_REMOVED, TYPE_APP_INSTALLED -> findNavController().safeNavigate(NotificationFragmentDirections.actionNavigationNotificationToNavigationQuickApps(args.model.type))
        }
      }
    }
  }

  companion object {

    /**
     * Public extra key under which every event here reports args.model.type.
     */
    const val EVENT_NOTIFICATION_EXTRA_TYPE = "type"
    private const val EVENT_OPEN_SCHEDULER_PUSH = "notif_scheduler_1_screen"
    private const val EVENT_OPEN_EVENT_PUSH = "notif_event_1_screen"
    private const val EVENT_CLICK_EVENT_NOTIFICATION = "click_event_push"
    private const val EVENT_CLICK_SCHEDULER_NOTIFICATION = "click_scheduler_push"

    /**
     * These values are matched exactly against args.model.type, so the fan screen is chosen by the
     * value "cpu" and the clean screen by "trash".
     */
    const val TYPE_CLEAN = "trash"
    const val TYPE_BATTERY = "battery"
    const val TYPE_SPEED = "speed"
    const val TYPE_FAN = "cpu"
    const val TYPE_APP_REMOVED = "delete_app"
    const val TYPE_APP_INSTALLED = "install_app"
  }
}
