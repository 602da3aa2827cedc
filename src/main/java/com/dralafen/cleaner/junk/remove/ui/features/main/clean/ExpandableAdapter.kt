/*
 * Displays checkable groups and their entries in a RecyclerView, with collapsible groups and a
 * three-state group checkbox. Headers and children share one flat list, and each child sits after
 * its header and that header's earlier children. Adapter positions count only items whose
 * isVisible is true. The row holders report taps through AdapterCallback, which this adapter
 * implements: expanding shows or hides a header's children, a header check pushes its state down
 * to them, and a child check sets the header back to checked, unchecked or mixed. Every check
 * change ends by calling the listener given at construction.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.clean

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dralafen.cleaner.junk.remove.data.entities.ApplicationEntity
import com.dralafen.cleaner.junk.remove.data.entities.FileEntity
import com.dralafen.cleaner.junk.remove.data.repositories.ResourceRepository
import com.dralafen.cleaner.junk.remove.databinding.ItemExpandableChildBinding
import com.dralafen.cleaner.junk.remove.databinding.ItemExpandableHeaderBinding
import com.dralafen.cleaner.junk.remove.extensions.formatMemory
import com.dralafen.cleaner.junk.remove.widgets.CheckBoxTriStates

class ExpandableAdapter(private val onCheckedChangedListener: OnCheckedChangedListener) :
    RecyclerView.Adapter<ExpandableAdapter.ExpandableViewHolder>(), AdapterCallback {

    /**
     * View type codes; UNKNOWN has no matching holder, so onCreateViewHolder throws for it.
     */
    companion object {
        private const val HEADER = 0
        private const val CHILD = 1
        private const val UNKNOWN = -1
    }

    /**
     * Full list of headers and children, hidden ones included; adapter positions are indexes into
     * its visible subset.
     */
    private val items = mutableListOf<ExpandableItem>()

    /**
     * Covers children of every header, and is true when there are no children at all, because all
     * on an empty list is true.
     */
    fun isAllUnchecked() =
        isAllUnchecked(items.filterIsInstance<ExpandableChildItem>())

    fun addItem(item: ExpandableItem) {
        if (item is ExpandableHeaderItem) {
            val position = items.size
            items.add(item)
            notifyItemInserted(position)
        } else if (item is ExpandableChildItem) {
            // If no item has the headerId, the child is appended at the end as a visible row.
            val absolutePosition = getHeaderAbsolutePosition(item.headerId)
            if (absolutePosition != -1) {
                val header = findHeader(item.headerId)
                if (header != null) {
                    // A new child copies the header's expanded flag and starts checked only under
                    // a fully CHECKED header, so a mixed header yields an unchecked child.
                    item.isVisible = header.expanded
                    item.checked = header.checked == CheckBoxTriStates.State.CHECKED
                }
                // Skips the header and its existing children. For example, a header at index 3
                // with 2 children puts the new child at 6. The visible position is derived the
                // same way from the header's visible index.
                val positionStart = absolutePosition + getHeaderChildCount(item.headerId) + 1
                val position = getHeaderPosition(item.headerId) + getHeaderChildCount(item.headerId) + 1
                items.add(positionStart, item)
                // Hidden children are not adapter positions, so their insertion is not announced.
                if (item.isVisible) {
                    notifyItemInserted(position)
                }
            } else {
                val position = items.size
                items.add(item)
                notifyItemInserted(position)
            }
        }
    }

    /**
     * Linear search; returns null when no header has this id.
     */
    fun findHeader(headerId: String): ExpandableHeaderItem? {
        items.forEach {
            if (it is ExpandableHeaderItem && it.id == headerId) {
                return it
            }
        }
        return null
    }

    /**
     * Runs after the holder has flipped expanded. Children change visibility before the notify so
     * getItemCount already matches. For example, a header at visible row 2 with 4 children inserts
     * or removes rows 3 to 6.
     */
    override fun onExpandChange(header: ExpandableHeaderItem) {
        getChilds(header.id).forEach {
            it.isVisible = header.expanded
        }
        if (header.expanded) {
            notifyItemRangeInserted(getHeaderPosition(header.id) + 1, getHeaderChildCount(header.id))
        } else {
            notifyItemRangeRemoved(getHeaderPosition(header.id) + 1, getHeaderChildCount(header.id))
        }
    }

    /**
     * Does nothing when the header is missing or hidden.
     */
    fun notifyHeaderChanged(header: ExpandableHeaderItem) {
        val position = getHeaderPosition(header.id)
        if (position != -1 && header.isVisible) {
            notifyItemChanged(position)
        }
    }

    /**
     * The visible position is read before removal, because afterwards the lookup returns -1. Only
     * the header entry is taken out, and its children stay in items.
     */
    fun removeHeader(headerId: String) {
        val absolutePosition = getHeaderAbsolutePosition(headerId)
        if (absolutePosition != -1) {
            val position = getHeaderPosition(headerId)
            items.removeAt(absolutePosition)
            notifyItemRemoved(position)
        }
    }

    /**
     * A mixed (UNKNOWN) state leaves the children as they are. The child rows are then rebound so
     * their checkboxes match.
     */
    override fun onCheckedChanged(header: ExpandableHeaderItem) {
        if (header.checked == CheckBoxTriStates.State.CHECKED) {
            getChilds(header.id).forEach {
                it.checked = true
            }
        } else if (header.checked == CheckBoxTriStates.State.UNCHECKED) {
            getChilds(header.id).forEach {
                it.checked = false
            }
        }
        notifyItemRangeChanged(getHeaderPosition(header.id) + 1, getHeaderChildCount(header.id))

        onCheckedChangedListener.onCheckedChanged()
    }

    /**
     * Derives the header state from all its children. For example, 3 children with 2 checked gives
     * UNKNOWN. Only the header row is redrawn.
     */
    override fun onChildCheckedChanged(child: ExpandableChildItem) {
        val header = findHeader(child.headerId)
        if (header != null) {
            if (isAllChecked(header)) {
                header.checked = CheckBoxTriStates.State.CHECKED
            } else if (isAllUnchecked(header)) {
                header.checked = CheckBoxTriStates.State.UNCHECKED
            } else {
                header.checked = CheckBoxTriStates.State.UNKNOWN
            }
            val position = getHeaderPosition(header.id)
            if (position != -1) {
                notifyItemChanged(position)
            }
        }

        onCheckedChangedListener.onCheckedChanged()
    }

    private fun isAllChecked(header: ExpandableHeaderItem): Boolean =
        getChilds(header.id).all { it.checked }

    private fun isAllUnchecked(header: ExpandableHeaderItem): Boolean =
        getChilds(header.id).all { it.checked.not() }

    private fun isAllUnchecked(childs: List<ExpandableChildItem>): Boolean =
        childs.all { it.checked.not() }

    /**
     * Scans the whole list on each call, so all these lookups are linear in the item count.
     */
    private fun getChilds(headerId: String): List<ExpandableChildItem> {
        return items.filterIsInstance<ExpandableChildItem>().filter { it.headerId == headerId }
    }

    /**
     * Index among visible items only; -1 when the id is absent or hidden.
     */
    private fun getHeaderPosition(headerId: String) = items.filter { it.isVisible }.indexOfFirst { it.id == headerId }
    /**
     * Index in the full list, matching the first item of either type that carries the id.
     */
    private fun getHeaderAbsolutePosition(headerId: String) = items.indexOfFirst { it.id == headerId }
    private fun getHeaderChildCount(headerId: String) =
        items.filterIsInstance<ExpandableChildItem>().count { it.headerId == headerId }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExpandableViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            HEADER -> ExpandableHeaderViewHolder(
                ItemExpandableHeaderBinding.inflate(layoutInflater, parent, false),
                this
            )
            CHILD -> ExpandableChildViewHolder(ItemExpandableChildBinding.inflate(layoutInflater, parent, false), this)
            else -> throw IllegalArgumentException("unknown view type")
        }
    }

    override fun onBindViewHolder(holder: ExpandableViewHolder, position: Int) {
        // Maps the adapter position through the same visible filter that getItemCount uses. A
        // holder whose type does not match the item is left unbound.
        val item = items.filter { it.isVisible }[position]
        if (holder is ExpandableHeaderViewHolder && item is ExpandableHeaderItem) {
            holder.bind(item)
        } else if (holder is ExpandableChildViewHolder && item is ExpandableChildItem) {
            holder.bind(item)
        }
    }

    override fun getItemCount() = items.filter { it.isVisible }.count()

    /**
     * Returns UNKNOWN for a plain ExpandableItem.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items.filter { it.isVisible }[position]) {
            is ExpandableHeaderItem -> HEADER
            is ExpandableChildItem -> CHILD
            else -> UNKNOWN
        }
    }

    //region VIEW HOLDERS
    open class ExpandableViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    class ExpandableHeaderViewHolder(
        private val binding: ItemExpandableHeaderBinding,
        private val adapterCallback: AdapterCallback
    ) : ExpandableViewHolder(binding), CheckBoxTriStates.OnStateChangedListener, View.OnClickListener {

        /**
         * Assigned in bind, so bind must run before any tap or state callback reaches this holder.
         */
        private lateinit var item: ExpandableHeaderItem

        init {
            binding.checkbox.setOnStateChangedListener(this)
            binding.headerContainer.setOnClickListener(this)
        }

        fun bind(item: ExpandableHeaderItem) {
            this.item = item
            binding.checkbox.state = item.checked
            binding.title.text = item.title
            binding.progress.visibility = if (item.isProgress) View.VISIBLE else View.GONE
            binding.checkbox.visibility = if (item.isProgress) View.GONE else View.VISIBLE
        }

        override fun onClick(v: View?) {
            // Flips the flag on the shared item before the adapter updates the children's
            // visibility.
            item.expanded = !item.expanded
            adapterCallback.onExpandChange(item)
        }

        /**
         * Stores the new tri-state on the item, and then the adapter applies it to the children.
         */
        override fun onStateChanged(state: CheckBoxTriStates.State) {
            item.checked = state
            adapterCallback.onCheckedChanged(item)
        }
    }

    class ExpandableChildViewHolder(
        private val binding: ItemExpandableChildBinding,
        private val adapterCallback: AdapterCallback
    ) : ExpandableViewHolder(binding), View.OnClickListener, CompoundButton.OnCheckedChangeListener {

        private lateinit var item: ExpandableChildItem

        init {
            binding.itemContainer.setOnClickListener(this)
        }

        /**
         * Also runs on a recycled holder, so each field is overwritten from the new item.
         */
        fun bind(item: ExpandableChildItem) {
            this.item = item
            // Detaches the listener while setting isChecked, so the programmatic change on a
            // recycled view is not reported as a user toggle.
            binding.checkbox.setOnCheckedChangeListener(null)
            binding.icon.setImageDrawable(item.icon)
            binding.checkbox.isChecked = item.checked
            binding.title.text = item.title
            binding.subtitle.text = item.subtitle
            binding.checkbox.setOnCheckedChangeListener(this)
        }

        override fun onClick(v: View?) {
            // A tap anywhere on the row toggles the checkbox, which then calls onCheckedChanged
            // below.
            binding.checkbox.performClick()
        }

        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            // Writes the new value to the item before the adapter recomputes the header state from
            // the children.
            item.checked = isChecked
            adapterCallback.onChildCheckedChanged(item)
        }
    }
    //endregion

    //region ITEMS
    open class ExpandableItem(var id: String = "", var isVisible: Boolean = true)

    /**
     * Headers start collapsed and UNCHECKED. isProgress makes bind show the spinner in place of
     * the checkbox.
     */
    class ExpandableHeaderItem(
        var title: String = "",
        var isProgress: Boolean = false,
        var expanded: Boolean = false,
        var checked: CheckBoxTriStates.State = CheckBoxTriStates.State.UNCHECKED
    ) : ExpandableItem()

    /**
     * The factory methods leave headerId empty, so the caller sets it before addItem to attach the
     * child under a header.
     */
    class ExpandableChildItem(
        var headerId: String = "",
        var title: String = "",
        var subtitle: String = "",
        var icon: Drawable? = null,
        var checked: Boolean = false,
        var meta: Any? = null
    ) : ExpandableItem() {
        companion object {
            fun fromFileEntity(file: FileEntity, resourceRepository: ResourceRepository) = ExpandableChildItem(
                title = file.name,
                subtitle = file.size.formatMemory(resourceRepository)
            ).apply {
                // The file path serves as the item id.
                id = file.path
            }

            fun fromApplicationEntity(
                app: ApplicationEntity,
                resourceRepository: ResourceRepository
            ) = ExpandableChildItem(
                title = app.name,
                subtitle = app.size.formatMemory(resourceRepository),
                icon = app.icon
            ).apply {
                // The application's id serves as the item id, and its icon fills the row image.
                id = app.id
            }
        }
    }
    //endregion
}
