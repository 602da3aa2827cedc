/*
 * Provides the only navigation action from this screen, which goes to main as an
 * ActionOnlyNavDirections with no arguments.
 */
package com.dralafen.cleaner.junk.remove.ui.features.notification.apps

import androidx.annotation.Keep
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dralafen.cleaner.junk.remove.R

@Keep
class QuickAppsFragmentDirections private constructor() {
    companion object {
        fun actionNavigationQuickAppsToNavigationMain(): NavDirections = ActionOnlyNavDirections(R.id.action_navigation_quick_apps_to_navigation_main)
    }
}
