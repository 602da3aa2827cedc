/*
 * Builds the two navigation actions that leave the premium ads screen, each carrying a "from"
 * string in its argument bundle. Callers must use the companion factories because the action
 * classes and the constructor are private, and each factory sets "from" to "default" when no value
 * is given.
 */
package com.dralafen.cleaner.junk.remove.ui.features.premium

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dralafen.cleaner.junk.remove.R

class PremiumAdsFragmentDirections private constructor() {
  private data class ActionNavigationPremiumAdsToNavigationPremium(
    val from: String = "default"
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_navigation_premium_ads_to_navigation_premium

    /**
     * The value is stored under the key "from", which the destination has to read with the same
     * key.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("from", this.from)
      return result
    }
  }

  private data class ActionNavigationPremiumAdsToNavigationPremiumPopup(
    val from: String = "default"
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.action_navigation_premium_ads_to_navigation_premium_popup

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("from", this.from)
      return result
    }
  }

  companion object {
    fun actionNavigationPremiumAdsToNavigationPremium(from: String = "default"): NavDirections =
        ActionNavigationPremiumAdsToNavigationPremium(from)

    fun actionNavigationPremiumAdsToNavigationPremiumPopup(from: String = "default"): NavDirections
        = ActionNavigationPremiumAdsToNavigationPremiumPopup(from)
  }
}
