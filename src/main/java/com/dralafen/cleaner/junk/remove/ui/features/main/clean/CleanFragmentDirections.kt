/*
 * Supplies the clean screen's two navigation actions as argument-free ActionOnlyNavDirections,
 * each wrapping an action resource id.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.clean

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dralafen.cleaner.junk.remove.R

/**
 * The private constructor means only the companion functions are used.
 */
class CleanFragmentDirections private constructor() {
  companion object {
    fun actionNavigationCleanToNavigationCleanProcess(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_clean_to_navigation_clean_process)

    fun actionNavigationCleanToNavigationMain(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_clean_to_navigation_main)
  }
}
