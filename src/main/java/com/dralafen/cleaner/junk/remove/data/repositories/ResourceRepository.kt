package com.dralafen.cleaner.junk.remove.data.repositories

import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import com.dralafen.cleaner.junk.remove.data.local.ResourceDataSource

/**
 * Lookups are by resource id. Only getDrawable may return null, as ContextCompat does; this layer
 * adds no fallback.
 */
class ResourceRepository(private val resourceDataSource: ResourceDataSource) {

    fun getString(id: Int): String =
        resourceDataSource.getString(id)

    fun getStringArray(id: Int): Array<String> =
        resourceDataSource.getStringArray(id)

    fun getTypedArray(id: Int): TypedArray =
        resourceDataSource.getTypedArray(id)

    fun getDrawable(id: Int): Drawable? =
        resourceDataSource.getDrawable(id)

}
