/*
 * Carries the one required NotificationModel argument to the notification screen as a Bundle entry
 * under the key "model", and rebuilds it from such a Bundle. toBundle picks Parcelable or
 * Serializable storage by checking the model class with reflection. fromBundle sets the class
 * loader, reads the same key, and throws if the value is missing or null. NotificationModel
 * implements Parcelable, so both directions take the Parcelable branch.
 */
package com.dralafen.cleaner.junk.remove.ui.features.notification

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class NotificationFragmentArgs(
  public val `model`: NotificationModel
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a class that is both Parcelable and Serializable is stored
    // as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(NotificationModel::class.java)) {
      result.putParcelable("model", this.`model` as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(NotificationModel::class.java)) {
      result.putSerializable("model", this.`model` as Serializable)
    } else {
      throw UnsupportedOperationException(NotificationModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): NotificationFragmentArgs {
      // The Bundle unparcels the model with this loader, which lets it find NotificationModel's
      // CREATOR.
      bundle.classLoader = NotificationFragmentArgs::class.java.classLoader
      val __model : NotificationModel?
      if (bundle.containsKey("model")) {
        if (Parcelable::class.java.isAssignableFrom(NotificationModel::class.java) ||
            Serializable::class.java.isAssignableFrom(NotificationModel::class.java)) {
          __model = bundle.get("model") as NotificationModel?
        } else {
          throw UnsupportedOperationException(NotificationModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected here, separately from a missing key.
        if (__model == null) {
          throw IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"model\" is missing and does not have an android:defaultValue")
      }
      return NotificationFragmentArgs(__model)
    }
  }
}
