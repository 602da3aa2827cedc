/*
 * Builds argument-free navigation directions for the three actions that leave the More screen. The
 * private constructor leaves the companion functions as the only entry, and each one wraps a
 * single action id from the navigation graph.
 */
package com.dralafen.cleaner.junk.remove.ui.features.more

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dralafen.cleaner.junk.remove.R

class MoreFragmentDirections private constructor() {
  companion object {
    fun actionNavigationMoreToNavigationAbout(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_more_to_navigation_about)

    fun actionNavigationMoreToNavigationPreferences(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_more_to_navigation_preferences)

    fun actionNavigationMoreToNavigationContact(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_more_to_navigation_contact)
  }
}
