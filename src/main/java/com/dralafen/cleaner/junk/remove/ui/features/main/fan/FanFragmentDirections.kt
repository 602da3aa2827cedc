/*
 * Builds the two argument-less navigation actions that leave the fan screen: one to the process
 * screen, used by btnFan, and one back to the main screen, used on back press.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.fan

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dralafen.cleaner.junk.remove.R

/**
 * The private constructor leaves the companion functions as the only way to get these actions.
 */
class FanFragmentDirections private constructor() {
  companion object {
    fun actionNavigationFanToNavigationFanProcess(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_fan_to_navigation_fan_process)

    fun actionNavigationFanToNavigationMain(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_fan_to_navigation_main)
  }
}
