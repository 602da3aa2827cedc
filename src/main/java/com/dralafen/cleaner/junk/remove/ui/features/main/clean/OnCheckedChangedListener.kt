/*
 * Callback contract notified, without arguments, when a checked state changes.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.clean

interface OnCheckedChangedListener {
    fun onCheckedChanged()
}
