/*
 * Supplies the argument-free navigation action from the quick speed screen to the main screen; the
 * private constructor leaves only the companion factory.
 */
package com.dralafen.cleaner.junk.remove.ui.features.notification.speed

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.dralafen.cleaner.junk.remove.R

class QuickSpeedFragmentDirections private constructor() {
  companion object {
    fun actionNavigationQuickSpeedToNavigationMain(): NavDirections = ActionOnlyNavDirections(R.id.action_navigation_quick_speed_to_navigation_main)
  }
}
