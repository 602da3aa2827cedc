/*
 * Builds the navigation action from the clean process screen to the done screen. The companion
 * factory returns a private NavDirections data class whose Bundle carries one string, empty by
 * default, under the key "label".
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.clean

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dralafen.cleaner.junk.remove.R

class CleanProcessFragmentDirections private constructor() {
  private data class ActionNavigationCleanProcessToNavigationDone(
    val label: String = "",
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_navigation_clean_process_to_navigation_done

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("label", this.label)
        return result
      }
  }

  companion object {
    fun actionNavigationCleanProcessToNavigationDone(label: String = ""): NavDirections =
        ActionNavigationCleanProcessToNavigationDone(label)
  }
}
