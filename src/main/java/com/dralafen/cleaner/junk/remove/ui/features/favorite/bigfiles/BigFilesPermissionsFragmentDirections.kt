/*
 * Supplies the navigation action from the big-files permission screen to the prepare screen as
 * NavDirections with no arguments.
 */
package com.dralafen.cleaner.junk.remove.ui.features.favorite.bigfiles

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dralafen.cleaner.junk.remove.R

/**
 * The private constructor leaves the companion factory as the only entry point.
 */
class BigFilesPermissionsFragmentDirections private constructor() {
    companion object {
        fun actionNavigationBigFilesPermissionsToNavigationBigFilesPrepare(): NavDirections = ActionOnlyNavDirections(R.id.action_navigation_big_files_permissions_to_navigation_big_files_prepare)
    }
}
