/*
 * Builds the navigation action from the fan process screen to the done screen, carrying one
 * "label" string argument. The private constructor and private data class leave the companion
 * factory as the only way to create it.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.fan

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dralafen.cleaner.junk.remove.R

class FanProcessFragmentDirections private constructor() {
  private data class ActionNavigationFanProcessToNavigationDone(
    val label: String = ""
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_navigation_fan_process_to_navigation_done

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("label", this.label)
        return result
      }
  }

  companion object {
    fun actionNavigationFanProcessToNavigationDone(label: String = ""): NavDirections =
        ActionNavigationFanProcessToNavigationDone(label)
  }
}
