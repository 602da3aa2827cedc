/*
 * Gives the argument-free navigation action from the quick fan screen to the main screen; the
 * private constructor leaves only the companion factory usable.
 */
package com.dralafen.cleaner.junk.remove.ui.features.notification.fan

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dralafen.cleaner.junk.remove.R

class QuickFanFragmentDirections private constructor() {
    companion object {
        fun actionNavigationQuickFanToNavigationMain(): NavDirections =
            ActionOnlyNavDirections(R.id.action_navigation_quick_fan_to_navigation_main)
    }
}
