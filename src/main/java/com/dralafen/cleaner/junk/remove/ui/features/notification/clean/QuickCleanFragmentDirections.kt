/*
 * Supplies the only navigation action from the quick clean screen to the main screen, as a
 * NavDirections value that carries no arguments.
 */
package com.dralafen.cleaner.junk.remove.ui.features.notification.clean

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dralafen.cleaner.junk.remove.R

class QuickCleanFragmentDirections private constructor() {
  companion object {
    fun actionNavigationQuickCleanToNavigationMain(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_quick_clean_to_navigation_main)
  }
}
