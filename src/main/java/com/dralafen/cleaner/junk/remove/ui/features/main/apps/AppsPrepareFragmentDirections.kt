/*
 * Builds the single navigation action from the waiting screen to the app list; the private
 * constructor leaves only the companion factory, whose action carries no arguments.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.apps

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.dralafen.cleaner.junk.remove.R

class AppsPrepareFragmentDirections private constructor() {
    companion object {
        fun actionNavigationAppsPrepareToNavigationApps(): NavDirections =
            ActionOnlyNavDirections(R.id.action_navigation_apps_prepare_to_navigation_apps)
    }
}
