/*
 * Carries the single "from" navigation argument of the premium screen into and out of a Bundle,
 * defaulting to Screens.DEFAULT.
 */
package com.dralafen.cleaner.junk.remove.ui.features.premium

import android.os.Bundle
import androidx.navigation.NavArgs

data class PremiumFragmentArgs(
    val from: String = Screens.DEFAULT
): NavArgs {
    fun toBundle(): Bundle {
        return Bundle().apply {
            putString("from", from)
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PremiumFragmentArgs {
            bundle.classLoader = PremiumFragmentArgs::class.java.classLoader
            // A missing key falls back to Screens.DEFAULT, but a key present with a null value
            // throws IllegalArgumentException.
            val from = if (bundle.containsKey("from")) {
                bundle.getString("from") ?: throw IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.")
            } else {
                Screens.DEFAULT
            }
            return PremiumFragmentArgs(
                from
            )
        }
    }
}
