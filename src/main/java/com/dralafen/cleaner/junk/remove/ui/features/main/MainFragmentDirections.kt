/*
 * Builds the navigation actions that leave the main screen. Each companion function returns a
 * NavDirections naming an action id from the navigation graph. Only the notification action
 * carries an argument, which it packs into a Bundle under the key model when navigation asks for
 * arguments.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dralafen.cleaner.junk.remove.R
import com.dralafen.cleaner.junk.remove.ui.features.notification.NotificationModel
import java.io.Serializable

/**
 * The private constructor leaves the companion functions as the only entry point.
 */
class MainFragmentDirections private constructor() {
  /**
   * A data class, so two directions with equal models compare equal.
   */
  private data class ActionNavigationMainToNavigationNotification(
    public val model: NotificationModel
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_navigation_main_to_navigation_notification

    public override fun getArguments(): Bundle {
      val result = Bundle()
      // The check runs on the class at runtime. Parcelable is tried first, so a type implementing
      // both interfaces is stored as a Parcelable.
      if (Parcelable::class.java.isAssignableFrom(NotificationModel::class.java)) {
        result.putParcelable("model", this.model as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(NotificationModel::class.java)) {
        result.putSerializable("model", this.model as Serializable)
      } else {
        // Thrown when the arguments are read during navigation, not when the directions object is
        // built.
        throw UnsupportedOperationException(NotificationModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  public companion object {
    /**
     * The model is held as given and is only put into a Bundle when getArguments runs.
     */
    public fun actionNavigationMainToNavigationNotification(model: NotificationModel): NavDirections =
        ActionNavigationMainToNavigationNotification(model)

    /**
     * ActionOnlyNavDirections carries only the action id and an empty argument Bundle.
     */
    public fun actionNavigationMainToNavigationOptimizationPrepare(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_main_to_navigation_optimization_prepare)

    public fun actionNavigationMainToNavigationCleanPrepare(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_main_to_navigation_clean_prepare)

    public fun actionNavigationMainToNavigationSpeedPrepare(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_main_to_navigation_speed_prepare)

    public fun actionNavigationMainToNavigationFanPrepare(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_main_to_navigation_fan_prepare)

    public fun actionNavigationMainToNavigationBatteryProcess(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_main_to_navigation_battery_process)

    public fun actionNavigationMainToNavigationAppsPrepare(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_main_to_navigation_apps_prepare)

    public fun actionNavigationMainToNavigationPremiumAds(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_main_to_navigation_premium_ads)

    public fun actionNavigationMainToNavigationContact(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_main_to_navigation_contact)
  }
}
