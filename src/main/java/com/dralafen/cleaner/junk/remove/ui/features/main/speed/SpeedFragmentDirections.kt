/*
 * Builds the two argument-free navigation actions out of the speed list screen.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.speed

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dralafen.cleaner.junk.remove.R

class SpeedFragmentDirections private constructor() {
  companion object {
    fun actionNavigationSpeedToNavigationSpeedProcess(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_speed_to_navigation_speed_process)

    fun actionNavigationSpeedToNavigationMain(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_speed_to_navigation_main)
  }
}
