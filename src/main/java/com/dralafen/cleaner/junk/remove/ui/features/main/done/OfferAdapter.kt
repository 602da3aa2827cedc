/*
 * Shows offer rows in a RecyclerView and reports taps on a row back to the screen that owns it.
 * Assigning `items` diffs the old list against the new one with ItemDiffUtil and sends only the
 * changed positions to the adapter. Each ViewHolder keeps the Item it last bound, so a tap can
 * hand that exact Item to OnItemClickListener. Which of three decorative ball views a row shows
 * depends only on its position.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.done

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dralafen.cleaner.junk.remove.R
import com.dralafen.cleaner.junk.remove.databinding.ItemOfferBinding

class OfferAdapter(private val onItemClickListener: OnItemClickListener) :
	RecyclerView.Adapter<OfferAdapter.ItemViewHolder>() {

	var items: List<Item> = arrayListOf()
		set(value) {
			// The diff is computed before `field` is replaced, because the callback needs the old
			// list. The new list is stored before dispatching, because the rebinds that dispatch
			// triggers read `items`.
			val result = DiffUtil.calculateDiff(ItemDiffUtil(field, value))
			field = value
			result.dispatchUpdatesTo(this)
		}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
		val binding = ItemOfferBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		return ItemViewHolder(binding, onItemClickListener)
	}

	override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
		holder.bind(items[position])
	}

	override fun getItemCount(): Int = items.size

	class ItemViewHolder(
		private val binding: ItemOfferBinding,
		private val onItemClickListener: OnItemClickListener,
	) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

		private var item: Item? = null

		init {
			binding.itemContainer.setOnClickListener(this)
		}

		fun bind(item: Item) {
			this.item = item
			binding.icon.setImageDrawable(item.icon)
			binding.title.text = item.title
			binding.subtitle.text = item.subtitle

			updateBalls()
		}

		private fun updateBalls() {
			// The row position picks one of three views; for example, position 4 gives 4 % 3 = 1,
			// so only offerBalls2 is shown. A position of -1 gives -1 and hides all three.
			val mod = absoluteAdapterPosition % 3

			binding.offerBalls1.visibility = if (mod == 0) View.VISIBLE else View.GONE
			binding.offerBalls2.visibility = if (mod == 1) View.VISIBLE else View.GONE
			binding.offerBalls3.visibility = if (mod == 2) View.VISIBLE else View.GONE
		}

		override fun onClick(v: View?) {
			// `item` stays null until the first bind, so a click that comes before it is ignored.
			if (v?.id == R.id.itemContainer) {
				item?.let { onItemClickListener.onItemClick(it) }
			}
		}
	}

	data class Item(
		var id: Int,
		var icon: Drawable?,
		var title: String,
		var subtitle: String
	)

	class ItemDiffUtil(private val oldItems: List<Item>, private val newItems: List<Item>) :
		DiffUtil.Callback() {

		override fun getOldListSize(): Int = oldItems.size

		override fun getNewListSize(): Int = newItems.size

		override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
			oldItems[oldItemPosition].id == newItems[newItemPosition].id

		/**
		 * Only id and title are compared, so a change to the subtitle or icon alone does not
		 * rebind the row.
		 */
		override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
			return oldItems[oldItemPosition].id == newItems[newItemPosition].id
					&& oldItems[oldItemPosition].title == newItems[newItemPosition].title
		}

	}

	interface OnItemClickListener {

		fun onItemClick(item: Item)

	}

}
