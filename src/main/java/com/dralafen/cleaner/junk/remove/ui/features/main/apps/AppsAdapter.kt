/*
 * Lists installed apps in a RecyclerView, each row showing an icon, name, size and an uninstall
 * button. Assigning items diffs the new list against the old one by package id and dispatches only
 * the changed rows. A row's button reports its bound item to the listener passed in.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.apps

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dralafen.cleaner.junk.remove.data.entities.ApplicationEntity
import com.dralafen.cleaner.junk.remove.data.repositories.ResourceRepository
import com.dralafen.cleaner.junk.remove.databinding.ItemAppBinding
import com.dralafen.cleaner.junk.remove.extensions.formatMemory

class AppsAdapter(private val onItemClickListener: OnItemClickListener) :
	RecyclerView.Adapter<AppsAdapter.ItemViewHolder>() {

	/**
	 * Assign a new list rather than mutating this one, because the setter is what dispatches row
	 * updates. For example, going from a, b, c to a, c removes only row 1.
	 */
	var items: List<Item> = arrayListOf()
		set(value) {
			// Diffed against the old list before it is replaced, so a removed app leaves with its
			// own row removal.
			val result = DiffUtil.calculateDiff(ItemDiffUtil(field, value))
			field = value
			result.dispatchUpdatesTo(this)
		}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
		val binding = ItemAppBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		return ItemViewHolder(binding, onItemClickListener)
	}

	override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
		holder.bind(items[position])
	}

	override fun getItemCount(): Int = items.size

	/**
	 * The click listener is set once per holder and reads the item last bound, so recycled holders
	 * report the right app; a click before any bind is ignored.
	 */
	class ItemViewHolder(
		private val binding: ItemAppBinding,
		private val onItemClickListener: OnItemClickListener,
	) : RecyclerView.ViewHolder(binding.root) {

		private var item: Item? = null

		init {
			binding.btnUninstall.setOnClickListener {
				item?.let { onItemClickListener.onUninstallClick(it) }
			}
		}

		fun bind(item: Item) {
			this.item = item
			binding.icon.setImageDrawable(item.icon)
			binding.title.text = item.title
			binding.subtitle.text = item.subtitle
		}
	}

	/**
	 * The id is the package name, the subtitle the formatted size of the app's package file.
	 */
	data class Item(var id: String, var icon: Drawable?, var title: String, var subtitle: String) {

		companion object {

			fun fromApplicationEntity(app: ApplicationEntity, resourceRepository: ResourceRepository): Item =
				Item(
					id = app.id,
					icon = app.icon,
					title = app.name,
					subtitle = app.size.formatMemory(resourceRepository)
				)

		}

	}

	/**
	 * Rows match by id, and contents compare by data-class equality over all four fields. Drawable
	 * does not override equals, so a new icon object for the same app counts as changed and
	 * rebinds the row.
	 */
	class ItemDiffUtil(private val oldItems: List<Item>, private val newItems: List<Item>) :
		DiffUtil.Callback() {

		override fun getOldListSize(): Int = oldItems.size

		override fun getNewListSize(): Int = newItems.size

		override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
			oldItems[oldItemPosition].id == newItems[newItemPosition].id

		override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
			oldItems[oldItemPosition] == newItems[newItemPosition]

	}

	interface OnItemClickListener {

		fun onUninstallClick(item: Item)

	}

}
