/*
 * Builds the navigation actions that leave the prepare screen. The action to the fan screen
 * carries no arguments, while the action to the done screen carries a label string in its
 * arguments bundle.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.fan

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dralafen.cleaner.junk.remove.R

class FanPrepareFragmentDirections private constructor() {
  /**
   * A data class, so two actions with equal labels compare equal; the label defaults to an empty
   * string.
   */
  private data class ActionNavigationFanPrepareToNavigationDone(
    val label: String = ""
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_navigation_fan_prepare_to_navigation_done

    override fun getArguments(): Bundle {
      // A new Bundle is built on each call, with the label stored under the key "label".
      val result = Bundle()
      result.putString("label", this.label)
      return result
    }
  }

  companion object {
    fun actionNavigationFanPrepareToNavigationFan(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_fan_prepare_to_navigation_fan)

    fun actionNavigationFanPrepareToNavigationDone(label: String = ""): NavDirections =
        ActionNavigationFanPrepareToNavigationDone(label)
  }
}
