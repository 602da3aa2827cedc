/*
 * Gives the one argument-free navigation action from the premium screen to the main screen;
 * callers reach it only through the companion.
 */
package com.dralafen.cleaner.junk.remove.ui.features.premium

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dralafen.cleaner.junk.remove.R

class PremiumFragmentDirections private constructor(){
    companion object {
        fun actionNavigationPremiumToNavigationMain(): NavDirections =
            ActionOnlyNavDirections(R.id.action_navigation_premium_to_navigation_main)
    }
}
