/*
 * Shows CheckableItem rows in a RecyclerView and tracks which rows are checked. Replacing items
 * diffs the old and new lists by id and checked state. Row taps and checkbox toggles write the new
 * state straight into the shared CheckableItem objects and report each change to the optional
 * listener. selectAll and deselectAll mutate every item and then rebind the whole range.
 */
package com.dralafen.cleaner.junk.remove.ui.common.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dralafen.cleaner.junk.remove.R
import com.dralafen.cleaner.junk.remove.databinding.ItemCheckableBinding

class CheckedListAdapter(

    private val onItemsCheckedChangeListener: OnItemsCheckedChangeListener? = null

) : RecyclerView.Adapter<CheckedListAdapter.ItemViewHolder>() {

    var items: List<CheckableItem> = ArrayList()
        set(value) {
            // The diff is computed against the old list before field is replaced, and updates are
            // dispatched only afterwards. This way the RecyclerView's follow-up getItemCount and
            // onBindViewHolder calls already read the new list.
            val result = DiffUtil.calculateDiff(ItemDiffUtil(field, value))
            field = value
            result.dispatchUpdatesTo(this)
        }

    fun getCheckedItems() = items.filter { it.checked }

    fun selectAll() {
        items.forEach { it.checked = true }
        notifyItemRangeChanged(0, items.size)
    }

    fun deselectAll() {
        items.forEach { it.checked = false }
        notifyItemRangeChanged(0, items.size)
    }

    /**
     * On an empty list, isAllChecked (0 == 0) and isAllUnchecked both return true.
     */
    fun isAllChecked() = getCheckedItems().size == itemCount

    fun isAllUnchecked() = getCheckedItems().isEmpty()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            ItemCheckableBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onItemsCheckedChangeListener
        )
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size

    interface OnItemsCheckedChangeListener {

        fun onItemCheckedChange(item: CheckableItem)
    }

    class ItemViewHolder(
        private val binding: ItemCheckableBinding,
        private val onItemsCheckedChangeListener: OnItemsCheckedChangeListener?
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

        private var item: CheckableItem? = null

        init {
            // A tap on the row goes through onClick, which clicks the checkbox, so both paths end
            // in onCheckedChanged.
            binding.itemContainer.setOnClickListener(this)
            binding.checkbox.setOnCheckedChangeListener(this)
        }

        fun bind(item: CheckableItem) {
            // item is set before the checkbox so that, if binding flips isChecked and fires
            // onCheckedChanged, the callback updates and reports this item with the value it
            // already holds.
            this.item = item
            binding.icon.setImageDrawable(item.icon)
            binding.title.text = item.title
            binding.subtitle.text = item.subtitle
            binding.checkbox.isChecked = item.checked
        }

        override fun onClick(v: View?) {
            when (v?.id) {
                // Tapping the whole row toggles the checkbox
                R.id.itemContainer -> binding.checkbox.performClick()
            }
        }

        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            // item is null until the first bind, and a change before then is ignored.
            item?.let {
                it.checked = isChecked
                onItemsCheckedChangeListener?.onItemCheckedChange(it)
            }
        }

    }

    class ItemDiffUtil(
        private val oldItems: List<CheckableItem>,
        private val newItems: List<CheckableItem>
    ) : DiffUtil.Callback() {

        override fun getOldListSize() = oldItems.size

        override fun getNewListSize() = newItems.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition].id == newItems[newItemPosition].id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Only id and checked are compared, so a changed title, subtitle or icon under the
            // same id and checked state is not rebound by the diff.
            return oldItems[oldItemPosition].id == newItems[newItemPosition].id && oldItems[oldItemPosition].checked == newItems[newItemPosition].checked
        }

    }
}
