/*
 * Presents a NavigationView menu as the favorites screen inside the base fragment's chrome and
 * routes two menu items to other destinations. onCreate asks the base for an action bar,
 * navigation and a dark status bar colour. onCreateView inflates the binding, whose root is the
 * NavigationView itself. onViewCreated then registers this fragment as the item listener, so the
 * binding must already be inflated when it runs.
 */
package com.dralafen.cleaner.junk.remove.ui.features.favorite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.dralafen.cleaner.junk.remove.R
import com.dralafen.cleaner.junk.remove.databinding.FavoriteFragmentBinding
import com.dralafen.cleaner.junk.remove.extensions.safeNavigate
import com.dralafen.cleaner.junk.remove.ui.base.BaseFragment
import com.google.android.material.navigation.NavigationView

class FavoriteFragment : BaseFragment(), NavigationView.OnNavigationItemSelectedListener {
    private lateinit var binding: FavoriteFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasActionBar(true)
        setHasNavigation(true)
        setStatusBarColor(R.attr.statusBarColorDark)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FavoriteFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null tint list makes the menu icons draw in their own colours instead of a shared
        // tint.
        binding.root.itemIconTintList = null
        binding.root.setNavigationItemSelectedListener(this)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.premium -> {
                // The premium destination gets "main_screen" as its from argument instead of the
                // default.
                findNavController().safeNavigate(
                    FavoriteFragmentDirections.actionNavigationFavoriteToNavigationPremium(
                        "main_screen"
                    )
                )
            }
            R.id.big_files -> {
                findNavController().safeNavigate(
                    FavoriteFragmentDirections.actionNavigationFavoriteToNavigationBigFilesPermissions()
                )
            }
        }
        // Returns true for every item, so ids with no branch are marked as handled but do nothing.
        return true
    }
}
