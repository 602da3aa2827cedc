/*
 * Creates the navigation actions leaving the prepare screen. The optimization action carries only
 * an id. The done action is a private data class that returns its label in a Bundle under the key
 * "label", and callers see it only as NavDirections.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.optimization

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dralafen.cleaner.junk.remove.R

class OptimizationPrepareFragmentDirections private constructor() {
  /**
   * As a data class, two instances are equal exactly when their labels match.
   */
  private data class ActionNavigationOptimizationPrepareToNavigationDone(
    val label: String = ""
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.action_navigation_optimization_prepare_to_navigation_done

    /**
     * A fresh Bundle is built on every call, so callers cannot alter stored arguments.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("label", this.label)
        return result
      }
  }

  companion object {
    fun actionNavigationOptimizationPrepareToNavigationOptimization(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_optimization_prepare_to_navigation_optimization)

    fun actionNavigationOptimizationPrepareToNavigationDone(label: String = ""): NavDirections =
        ActionNavigationOptimizationPrepareToNavigationDone(label)
  }
}
