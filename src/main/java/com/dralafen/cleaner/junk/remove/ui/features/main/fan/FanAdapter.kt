/*
 * Shows a checkable list of apps whose `checked` flags live on the Item objects themselves. A
 * checkbox change writes the new state into the bound Item and then notifies
 * OnItemsCheckedChangeListener. A tap anywhere on the row is routed through the checkbox, so both
 * gestures follow that same path. selectAll and deselectAll change every Item in place and redraw
 * all rows, while `checkedItems` and the two isAll checks read the current flags on demand.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.fan

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dralafen.cleaner.junk.remove.R
import com.dralafen.cleaner.junk.remove.data.entities.ApplicationEntity
import com.dralafen.cleaner.junk.remove.databinding.ItemAppCheckableBinding

class FanAdapter(private val onItemsCheckedChangeListener: OnItemsCheckedChangeListener) :
	RecyclerView.Adapter<FanAdapter.AppViewHolder>() {

	var items: List<Item> = arrayListOf()
		set(value) {
			// The diff needs the old list, so it is computed first; the new list is stored before
			// dispatch because the rebinds read `items`.
			val result = DiffUtil.calculateDiff(ItemDiffUtil(field, value))
			field = value
			result.dispatchUpdatesTo(this)
		}

	/**
	 * The list is filtered again on every access, so it always reflects the current flags, at O(n)
	 * cost.
	 */
	val checkedItems: List<Item>
		get() = items.filter { it.checked }

	fun selectAll() {
		items.forEach { it.checked = true }
		// The flags change on the same objects, so the list itself is unchanged and a diff would
		// find nothing; every row is rebound explicitly instead.
		notifyItemRangeChanged(0, items.size)
	}

	fun deselectAll() {
		items.forEach { it.checked = false }
		notifyItemRangeChanged(0, items.size)
	}

	/**
	 * For an empty list this gives 0 == 0, so isAllChecked and isAllUnchecked are then both true.
	 */
	fun isAllChecked(): Boolean = checkedItems.size == itemCount

	fun isAllUnchecked(): Boolean = checkedItems.isEmpty()

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
		val binding =
			ItemAppCheckableBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		return AppViewHolder(binding, onItemsCheckedChangeListener)
	}

	override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
		holder.bind(items[position])
	}

	override fun getItemCount(): Int = items.size

	class AppViewHolder(
		private val binding: ItemAppCheckableBinding,
		private val onItemsCheckedChangeListener: OnItemsCheckedChangeListener,
	) : RecyclerView.ViewHolder(binding.root), View.OnClickListener,
		CompoundButton.OnCheckedChangeListener {

		private var item: Item? = null

		init {
			binding.content.setOnClickListener(this)
			binding.checkbox.setOnCheckedChangeListener(this)
		}

		fun bind(item: Item) {
			this.item = item
			// `item` is assigned first because setting isChecked on a reused checkbox can fire
			// onCheckedChanged. That callback then writes the same value into the newly bound Item
			// and notifies the listener during the bind.
			binding.checkbox.isChecked = item.checked
			binding.icon.setImageDrawable(item.icon)
			binding.name.text = item.name
		}

		override fun onClick(v: View?) {
			if (v?.id == R.id.content) {
				// performClick toggles the checkbox, which reaches onCheckedChanged, so the
				// checked state is updated in one place only.
				binding.checkbox.performClick()
			}
		}

		override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
			item?.apply {
				checked = isChecked
				onItemsCheckedChangeListener.onItemCheckedChange(this)
			}
		}

	}

	data class Item(var id: String, var icon: Drawable?, var name: String, var checked: Boolean) {

		companion object {

			/**
			 * Apps start out checked when they are wrapped.
			 */
			fun fromApplicationEntity(app: ApplicationEntity): Item =
				Item(
					id = app.id,
					icon = app.icon,
					name = app.name,
					checked = true
				)

		}

	}

	class ItemDiffUtil(private val oldItems: List<Item>, private val newItems: List<Item>) :
		DiffUtil.Callback() {

		override fun getOldListSize(): Int = oldItems.size

		override fun getNewListSize(): Int = newItems.size

		override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
			oldItems[oldItemPosition].id == newItems[newItemPosition].id

		override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
			return oldItems[oldItemPosition].id == newItems[newItemPosition].id
					&& oldItems[oldItemPosition].checked == newItems[newItemPosition].checked
		}

	}

	interface OnItemsCheckedChangeListener {

		fun onItemCheckedChange(item: Item)

	}

}
