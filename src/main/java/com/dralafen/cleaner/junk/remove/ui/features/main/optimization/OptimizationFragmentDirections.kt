/*
 * Creates the two navigation actions leaving the optimization list screen. Each carries only an
 * action id and no arguments. The class cannot be instantiated, so they are reached through the
 * companion.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.optimization

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dralafen.cleaner.junk.remove.R

class OptimizationFragmentDirections private constructor() {
  companion object {
    fun actionNavigationOptimizationToNavigationOptimizationProcess(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_optimization_to_navigation_optimization_process)

    fun actionNavigationOptimizationToNavigationMain(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_optimization_to_navigation_main)
  }
}
