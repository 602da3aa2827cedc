/*
 * Builds the navigation action from the speed-process screen to the done screen. The private
 * constructor leaves the companion factory as the only entry point. The factory packs the label,
 * empty by default, into the argument Bundle under the key "label".
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.speed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dralafen.cleaner.junk.remove.R

class SpeedProcessFragmentDirections private constructor() {
  /**
   * As a data class, two actions with equal labels compare as equal.
   */
  private data class ActionNavigationSpeedProcessToNavigationDone(
    val label: String = ""
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_navigation_speed_process_to_navigation_done

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("label", this.label)
        return result
      }
  }

  companion object {
    fun actionNavigationSpeedProcessToNavigationDone(label: String = ""): NavDirections =
        ActionNavigationSpeedProcessToNavigationDone(label)
  }
}
