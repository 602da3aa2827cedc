/*
 * Shows benefit rows of AdvanceItem in a RecyclerView, each row inflating
 * ItemPremiumAdvanceBinding and filling its icon, title and subtitle from one item. Assigning
 * items replaces the whole list and redraws every row.
 */
package com.dralafen.cleaner.junk.remove.ui.features.premium

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dralafen.cleaner.junk.remove.databinding.ItemPremiumAdvanceBinding

class PremiumAdvanceAdapter : RecyclerView.Adapter<PremiumAdvanceAdapter.ItemViewHolder>() {

    /**
     * The setter calls notifyDataSetChanged with no diffing, so assign a new list rather than
     * changing the contents of this one; an empty list shows no rows.
     */
    var items: List<AdvanceItem> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            ItemPremiumAdvanceBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size

    class ItemViewHolder(private val binding: ItemPremiumAdvanceBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AdvanceItem) {
                binding.icon.setImageDrawable(item.icon)
            binding.apply {
                title.text = item.title
                subtitle.text = item.subtitle
            }
        }
    }

}
