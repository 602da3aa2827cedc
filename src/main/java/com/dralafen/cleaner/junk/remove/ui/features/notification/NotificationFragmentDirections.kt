/*
 * Builds the NavDirections for the five actions leaving the notification screen, each pairing an
 * R.id action with a Bundle of arguments. The battery and apps actions carry one argument each in
 * private data classes. The clean, fan and speed actions carry none and use
 * ActionOnlyNavDirections. Callers reach them only through the companion factories, since nothing
 * here can be constructed directly.
 */
package com.dralafen.cleaner.junk.remove.ui.features.notification

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dralafen.cleaner.junk.remove.R

class NotificationFragmentDirections private constructor() {
  /**
   * Because fromEvent defaults to false, getArguments always writes a "fromEvent" entry, even when
   * the caller omits it.
   */
  private data class ActionNavigationNotificationToNavigationQuickBattery(
    public val fromEvent: Boolean = false
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_navigation_notification_to_navigation_quick_battery

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("fromEvent", this.fromEvent)
        return result
      }
  }

  /**
   * Being data classes, two directions with the same argument compare equal.
   */
  private data class ActionNavigationNotificationToNavigationQuickApps(
    public val type: String
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_navigation_notification_to_navigation_quick_apps

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("type", this.type)
        return result
      }
  }

  public companion object {
    public fun actionNavigationNotificationToNavigationQuickBattery(fromEvent: Boolean = false):
        NavDirections = ActionNavigationNotificationToNavigationQuickBattery(fromEvent)

    public fun actionNavigationNotificationToNavigationQuickClean(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_notification_to_navigation_quick_clean)

    public fun actionNavigationNotificationToNavigationQuickFan(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_notification_to_navigation_quick_fan)

    public fun actionNavigationNotificationToNavigationQuickSpeed(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_notification_to_navigation_quick_speed)

    /**
     * type is non-null, so the "type" entry is never a null string.
     */
    public fun actionNavigationNotificationToNavigationQuickApps(type: String): NavDirections =
        ActionNavigationNotificationToNavigationQuickApps(type)
  }
}
