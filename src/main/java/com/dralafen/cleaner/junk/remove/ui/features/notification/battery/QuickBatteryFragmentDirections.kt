/*
 * Gives the one navigation action from this screen to the main screen, which carries no arguments.
 * The private constructor leaves only the companion function usable.
 */
package com.dralafen.cleaner.junk.remove.ui.features.notification.battery

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dralafen.cleaner.junk.remove.R

class QuickBatteryFragmentDirections private constructor() {
    companion object {
        fun actionNavigationQuickBatteryToNavigationMain() : NavDirections {
            return ActionOnlyNavDirections(R.id.action_navigation_quick_battery_to_navigation_main)
        }
    }
}
