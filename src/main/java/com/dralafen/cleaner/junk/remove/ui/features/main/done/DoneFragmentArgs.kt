/*
 * Converts the done screen's single label argument to and from a Bundle, storing it under the
 * "label" key.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.done

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class DoneFragmentArgs(
    val label: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("label", this.label)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DoneFragmentArgs {
            // Sets the class loader before any values are read from the bundle.
            bundle.setClassLoader(DoneFragmentArgs::class.java.classLoader)
            // A missing key falls back to the empty default, while a key that is present with a
            // null value is rejected with IllegalArgumentException.
            val __label : String?
            if (bundle.containsKey("label")) {
                __label = bundle.getString("label")
                if (__label == null) {
                    throw IllegalArgumentException("Argument \"label\" is marked as non-null but was passed a null value.")
                }
            } else {
                __label = ""
            }
            return DoneFragmentArgs(__label)
        }
    }
}
