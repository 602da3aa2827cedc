/*
 * Holds one notification entry's icon, text, type and action label, and flattens it to a Parcel so
 * it can travel inside a Bundle. writeToParcel and createFromParcel must use the same order: an
 * int, five strings, then an int for the flag.
 */
package com.dralafen.cleaner.junk.remove.ui.features.notification

import android.os.Parcel
import android.os.Parcelable

data class NotificationModel(
    var iconRes: Int = 0,
    var iconUrl: String? = null,
    var title: String = "",
    var body: String = "",
    var type: String = "",
    var actionButton: String = "",
    var fromEvent: Boolean = false
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(iconRes)
        parcel.writeString(iconUrl)
        parcel.writeString(title)
        parcel.writeString(body)
        parcel.writeString(type)
        parcel.writeString(actionButton)
        // Stored as 1 or 0 and read back with `!= 0`, so any non-zero value becomes true.
        parcel.writeInt(if (fromEvent) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationModel> {
        override fun createFromParcel(parcel: Parcel): NotificationModel {
            // Only iconUrl is read without `!!`, matching its nullable type. A null in any of the
            // other four string slots throws here.
            return NotificationModel(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<NotificationModel?> {
            return arrayOfNulls(size)
        }
    }
}
