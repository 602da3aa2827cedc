/*
 * Builds the navigation action from the battery process screen to the done screen, carrying one
 * string argument.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.battery

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavDirections
import com.dralafen.cleaner.junk.remove.R

class BatteryProcessFragmentDirections private constructor() {
  private data class ActionNavigationBatteryProcessToNavigationDone(
    public val label: String = ""
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_navigation_battery_process_to_navigation_done

    @SuppressLint("RestrictedApi")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // Each call puts the label into a new bundle under the key "label".
        result.putString("label", this.label)
        return result
      }
  }

  public companion object {
    /**
     * This is the only way to create the action; the data class stays private, so callers see only
     * NavDirections.
     */
    public fun actionNavigationBatteryProcessToNavigationDone(label: String = ""): NavDirections =
        ActionNavigationBatteryProcessToNavigationDone(label)
  }
}
