/*
 * Gives the navigation action from the optimization process screen to the done screen through a
 * companion factory, since the outer constructor and the action class are private.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.optimization

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dralafen.cleaner.junk.remove.R

class OptimizationProcessFragmentDirections private constructor() {
  private data class ActionNavigationOptimizationProcessToNavigationDone(
    val 
        label: String = ""
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_navigation_optimization_process_to_navigation_done

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The label is always written under the key "label", even when it is the default empty
      // string.
      result.putString("label", this.label)
      return result
    }
  }

  companion object {
    fun actionNavigationOptimizationProcessToNavigationDone(label: String = ""): NavDirections =
        ActionNavigationOptimizationProcessToNavigationDone(label)
  }
}
