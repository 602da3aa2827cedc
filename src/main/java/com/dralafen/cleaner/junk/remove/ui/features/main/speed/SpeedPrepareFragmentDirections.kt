/*
 * Builds navigation actions out of the prepare screen. The action to the speed list carries no
 * arguments. The action to the done screen carries one label string in a Bundle.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.speed

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dralafen.cleaner.junk.remove.R

class SpeedPrepareFragmentDirections private constructor() {
  /**
   * This class is private and is exposed only as NavDirections through the companion factory.
   * Because it is a data class, two actions with equal labels compare equal.
   */
  private data class ActionNavigationSpeedPrepareToNavigationDone(
    val `label`: String = ""
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_navigation_speed_prepare_to_navigation_done

    override fun getArguments(): Bundle {
        // A new Bundle is built on each call, and the label is stored under the key "label" even
        // when it is empty.
        val result = Bundle()
        result.putString("label", this.`label`)
        return result
      }
  }

  companion object {
    fun actionNavigationSpeedPrepareToNavigationSpeed(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_speed_prepare_to_navigation_speed)

    fun actionNavigationSpeedPrepareToNavigationDone(label: String = ""): NavDirections =
        ActionNavigationSpeedPrepareToNavigationDone(label)
  }
}
