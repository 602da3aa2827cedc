/*
 * Builds the navigation requests that leave the clean-preparation screen. The clean action carries
 * no arguments, while the done action puts its label into a Bundle under the key "label". The
 * private constructor leaves the companion factories as the only entry points.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.clean

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dralafen.cleaner.junk.remove.R

class CleanPrepareFragmentDirections private constructor() {

    companion object {
        fun actionNavigationCleanPrepareToNavigationClean(): NavDirections =
            ActionOnlyNavDirections(R.id.action_navigation_clean_prepare_to_navigation_clean)

        /**
         * The label defaults to an empty string when the caller gives none.
         */
        fun actionNavigationCleanPrepareToNavigationDone(label: String = ""): NavDirections =
            ActionNavigationCleanPrepareToNavigationDone(label)
    }

    private data class ActionNavigationCleanPrepareToNavigationDone(
        val label: String = ""
    ) : NavDirections {

        override fun getActionId(): Int = R.id.action_navigation_clean_prepare_to_navigation_done

        /**
         * Returns a new Bundle on each call, built from the stored label.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("label", this.label)
                return result
            }
    }
}
