/*
 * Builds navigation actions that leave the favorite screen. The big-files permissions action
 * carries no arguments. The premium action puts a from string, which defaults to "default", into
 * its bundle.
 */
package com.dralafen.cleaner.junk.remove.ui.features.favorite

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dralafen.cleaner.junk.remove.R

/**
 * The private constructor means callers use only the companion factories.
 */
class FavoriteFragmentDirections private constructor() {
  companion object {
    fun actionNavigationFavoriteToNavigationBigFilesPermissions(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_favorite_to_navigation_big_files_permissions)

    fun actionNavigationFavoriteToNavigationPremium(from: String = "default"): NavDirections =
        ActionNavigationFavoriteToNavigationPremium(from)
  }

  private data class ActionNavigationFavoriteToNavigationPremium(
    public val from: String = "default"
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_navigation_favorite_to_navigation_premium

    /**
     * Each call creates a new Bundle that holds only the from key.
     */
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("from", this.from)
        return result
      }
  }
}
