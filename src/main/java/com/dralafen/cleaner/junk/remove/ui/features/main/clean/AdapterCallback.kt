/*
 * Callbacks that report header or child checkbox changes and header expand toggles from
 * ExpandableAdapter.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.clean

interface AdapterCallback {

    fun onCheckedChanged(header: ExpandableAdapter.ExpandableHeaderItem)

    fun onChildCheckedChanged(child: ExpandableAdapter.ExpandableChildItem)

    fun onExpandChange(header: ExpandableAdapter.ExpandableHeaderItem)
}
