/*
 * Holds the single required showAds flag for the loader destination and converts it to and from a
 * Bundle under the key "showAds".
 */
package com.dralafen.cleaner.junk.remove.ui.features.loader

import android.os.Bundle
import androidx.navigation.NavArgs

data class LoaderFragmentArgs(
  val showAds: Boolean
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("showAds", this.showAds)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LoaderFragmentArgs {
      // Sets the class loader before any read so the bundle can unparcel its contents.
      bundle.classLoader = LoaderFragmentArgs::class.java.classLoader
      val __showAds : Boolean
      if (bundle.containsKey("showAds")) {
        __showAds = bundle.getBoolean("showAds")
      } else {
        // There is no default value, so a bundle without the key fails here rather than quietly
        // yielding false from getBoolean.
        throw IllegalArgumentException("Required argument \"showAds\" is missing and does not have an android:defaultValue")
      }
      return LoaderFragmentArgs(__showAds)
    }
  }
}
