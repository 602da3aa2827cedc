/*
 * Holds this screen's single required string argument and converts it to and from a Bundle under
 * the key "type".
 */
package com.dralafen.cleaner.junk.remove.ui.features.notification.apps

import android.os.Bundle
import androidx.annotation.Keep
import androidx.navigation.NavArgs

@Keep
data class QuickAppsFragmentArgs(
    val type: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("type", this.type)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuickAppsFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read.
            bundle.classLoader = QuickAppsFragmentArgs::class.java.classLoader
            val __type : String?
            if (bundle.containsKey("type")) {
                __type = bundle.getString("type")
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            return QuickAppsFragmentArgs(__type)
        }
    }
}
