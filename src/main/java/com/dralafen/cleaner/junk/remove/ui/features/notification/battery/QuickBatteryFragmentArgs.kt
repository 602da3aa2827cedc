/*
 * Carries this screen's single navigation argument, fromEvent, which defaults to false, and
 * converts it to and from a Bundle under the key "fromEvent".
 */
package com.dralafen.cleaner.junk.remove.ui.features.notification.battery

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class QuickBatteryFragmentArgs(
    val fromEvent: Boolean = false,
) : NavArgs {
    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putBoolean("fromEvent", this.fromEvent)
        return bundle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuickBatteryFragmentArgs {
            // Sets the class loader before any value is read from the bundle.
            bundle.classLoader = QuickBatteryFragmentArgs::class.java.classLoader
            val __fromEvent : Boolean
            // If the key is missing, the value falls back to false, the same default as the
            // constructor.
            if (bundle.containsKey("fromEvent")) {
                __fromEvent = bundle.getBoolean("fromEvent")
            } else {
                __fromEvent = false
            }
            return QuickBatteryFragmentArgs(__fromEvent)
        }
    }
}
