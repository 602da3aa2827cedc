/*
 * Mutable holder for one application's id, icon, name and size.
 */
package com.dralafen.cleaner.junk.remove.data.entities

import android.graphics.drawable.Drawable

data class ApplicationEntity(
    var id: String,
    var icon: Drawable,
    var name: String,
    var size: Long,
)
