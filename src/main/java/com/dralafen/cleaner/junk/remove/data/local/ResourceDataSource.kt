/*
 * Looks up strings, string arrays, typed arrays and drawables by resource id through the Context
 * given at construction.
 */
package com.dralafen.cleaner.junk.remove.data.local

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

class ResourceDataSource(private val context: Context) {
    fun getString(id: Int): String = context.getString(id)


    fun getStringArray(id: Int): Array<String> {
        return context.resources.getStringArray(id)
    }

    /**
     * The caller owns the returned TypedArray and should call recycle() on it when done.
     */
    fun getTypedArray(id: Int): TypedArray {
        return context.resources.obtainTypedArray(id)
    }

    fun getDrawable(id: Int): Drawable? {
        return ContextCompat.getDrawable(context, id)
    }
}
