/*
 * Checks how ExpandableAdapter keeps a tri-state header in step with its child files. Unchecking
 * the children one at a time moves the header from CHECKED to UNKNOWN to UNCHECKED. Checking the
 * header again pushes true down to every child. Children belong to the header because their
 * headerId equals the header's id.
 */
package com.dralafen.cleaner.junk.remove.flows

import com.dralafen.cleaner.junk.remove.ui.features.main.clean.ExpandableAdapter
import com.dralafen.cleaner.junk.remove.ui.features.main.clean.OnCheckedChangedListener
import com.dralafen.cleaner.junk.remove.widgets.CheckBoxTriStates.State
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TriStateRollUpTest {

    @Test
    fun headerFollowsItsFilesAndPushesItsOwnStateDown() {
        // The listener does nothing; only the adapter's own item state is asserted.
        val adapter = ExpandableAdapter(object : OnCheckedChangedListener {
            override fun onCheckedChanged() {}
        })
        val header = ExpandableAdapter.ExpandableHeaderItem("apk", checked = State.CHECKED).apply { id = "apk" }
        adapter.addItem(header)
        val files = List(2) { ExpandableAdapter.ExpandableChildItem(headerId = "apk").apply { id = "f$it" } }
        files.forEach(adapter::addItem)

        // Each child flag is changed first and the adapter told afterwards. With one of two
        // children unchecked, the header becomes the mixed UNKNOWN state.
        files[0].checked = false
        adapter.onChildCheckedChanged(files[0])
        assertEquals(State.UNKNOWN, header.checked)
        files[1].checked = false
        adapter.onChildCheckedChanged(files[1])
        assertEquals(State.UNCHECKED, header.checked)
        // Once both children are unchecked, the whole adapter counts as unchecked.
        assertEquals(true, adapter.isAllUnchecked())

        // The header is set and then reported through onCheckedChanged, and the adapter copies its
        // state to both children.
        header.checked = State.CHECKED
        adapter.onCheckedChanged(header)
        assertEquals(listOf(true, true), files.map { it.checked })
    }
}
