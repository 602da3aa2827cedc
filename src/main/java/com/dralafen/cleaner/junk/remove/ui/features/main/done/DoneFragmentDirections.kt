/*
 * Supplies the navigation actions that leave the done screen as NavDirections values for
 * NavController. The class cannot be instantiated, so callers use only the companion factories.
 * Most actions wrap just an action id and carry no arguments, while the premium action also
 * carries a "from" string.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.done

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dralafen.cleaner.junk.remove.R

class DoneFragmentDirections private constructor() {
    /**
     * As a data class, two instances with the same from are equal. Its Bundle holds from under the
     * "from" key, which is "default" unless the caller passes another value.
     */
    private data class ActionNavigationDoneToNavigationPremium(
        val from: String = "default"
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_navigation_done_to_navigation_premium

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("from", this.from)
            return result
        }
    }

    companion object {
        fun actionNavigationDoneToNavigationMain(): NavDirections =
                ActionOnlyNavDirections(R.id.action_navigation_done_to_navigation_main)

        fun actionNavigationDoneToNavigationOptimizationPrepare(): NavDirections =
                ActionOnlyNavDirections(R.id.action_navigation_done_to_navigation_optimization_prepare)

        fun actionNavigationDoneToNavigationCleanPrepare(): NavDirections =
                ActionOnlyNavDirections(R.id.action_navigation_done_to_navigation_clean_prepare)

        fun actionNavigationDoneToNavigationSpeedPrepare(): NavDirections =
                ActionOnlyNavDirections(R.id.action_navigation_done_to_navigation_speed_prepare)

        fun actionNavigationDoneToNavigationBatteryProcess(): NavDirections =
                ActionOnlyNavDirections(R.id.action_navigation_done_to_navigation_battery_process)

        fun actionNavigationDoneToNavigationFanPrepare(): NavDirections =
                ActionOnlyNavDirections(R.id.action_navigation_done_to_navigation_fan_prepare)

        /**
         * DoneFragment calls this with "card".
         */
        fun actionNavigationDoneToNavigationPremium(from: String = "default"): NavDirections =
                ActionNavigationDoneToNavigationPremium(from)
    }
}
