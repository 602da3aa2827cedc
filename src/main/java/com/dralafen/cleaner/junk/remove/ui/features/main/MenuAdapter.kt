/*
 * Shows each item of an Android Menu as a row in a RecyclerView and hands the tapped MenuItem to
 * the listener. The adapter reads the menu directly, so getItemCount and onBindViewHolder follow
 * its size and items by position. Each holder keeps the item it was last bound to, so its click
 * handler can report that item.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main

import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dralafen.cleaner.junk.remove.R
import com.dralafen.cleaner.junk.remove.databinding.ItemMenuMainBinding

class MenuAdapter(
    private val menu: Menu,
    private val listener: OnMenuItemClickListener
) : RecyclerView.Adapter<MenuAdapter.MenuItemViewHolder>() {

    interface OnMenuItemClickListener {
        fun onMenuItemClick(item: MenuItem)
    }

    class MenuItemViewHolder(
        private val binding: ItemMenuMainBinding,
        private val listener: OnMenuItemClickListener
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            // The holder itself listens for clicks on the whole row. It reports whatever item bind
            // stored, so a click before the first bind would read the uninitialized lateinit.
            binding.root.setOnClickListener(this)
        }

        /**
         * Both backgrounds are loaded once per holder and reused on every rebind.
         */
        private val menuItemBackground =
            ContextCompat.getDrawable(binding.root.context, R.drawable.menu_item_background)
        private val menuItemBackgroundInverse =
            ContextCompat.getDrawable(binding.root.context, R.drawable.menu_item_background_inverse)

        private lateinit var menuItem: MenuItem

        fun bind(menuItem: MenuItem) {
            this.menuItem = menuItem

            binding.icon.setImageDrawable(menuItem.icon)
            binding.label.text = menuItem.title

            // Rows alternate by adapter position: 0, 2 and 4 get the normal background, while 1, 3
            // and 5 get the inverse one.
            binding.root.background = when (absoluteAdapterPosition % 2 == 0) {
                true -> menuItemBackground
                false -> menuItemBackgroundInverse
            }
        }

        override fun onClick(v: View?) {
            listener.onMenuItemClick(menuItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuItemViewHolder {
        val binding =
            ItemMenuMainBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MenuItemViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: MenuItemViewHolder, position: Int) {
        val menuItem = menu.getItem(position)
        holder.bind(menuItem)
    }

    override fun getItemCount(): Int {
        return menu.size()
    }
}
