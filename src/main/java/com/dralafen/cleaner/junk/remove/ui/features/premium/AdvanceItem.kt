/*
 * Holds one premium promotion entry: an optional type key, an icon, a title and a subtitle.
 */
package com.dralafen.cleaner.junk.remove.ui.features.premium

import android.graphics.drawable.Drawable

data class AdvanceItem(
    val type: String? = null,
    var icon: Drawable,
    var title: String,
    var subtitle: String
)
