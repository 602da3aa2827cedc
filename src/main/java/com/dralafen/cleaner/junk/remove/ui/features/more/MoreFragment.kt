/*
 * Hosts a NavigationView as the whole layout and turns taps on its menu items into navigation
 * actions. The BaseFragment flags are set in onCreate, the binding is inflated in onCreateView,
 * and the listener is attached in onViewCreated. After that, each item tap reaches
 * onNavigationItemSelected, which picks a MoreFragmentDirections action by item id.
 */
package com.dralafen.cleaner.junk.remove.ui.features.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.dralafen.cleaner.junk.remove.R
import com.dralafen.cleaner.junk.remove.databinding.MoreFragmentBinding
import com.dralafen.cleaner.junk.remove.extensions.safeNavigate
import com.dralafen.cleaner.junk.remove.ui.base.BaseFragment
import com.google.android.material.navigation.NavigationView

class MoreFragment : BaseFragment(), NavigationView.OnNavigationItemSelectedListener {

  /**
   * Assigned in onCreateView; reading it before then throws because it is lateinit.
   */
  private lateinit var binding: MoreFragmentBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setHasActionBar(true)
    setHasNavigation(true)
    setStatusBarColor(R.attr.statusBarColorDark)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = MoreFragmentBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Clearing the tint list lets the menu icons keep their own colors instead of the view's tint.
    binding.root.itemIconTintList = null
    binding.root.setNavigationItemSelectedListener(this)
  }


  override fun onNavigationItemSelected(item: MenuItem): Boolean {
    when(item.itemId){
      R.id.settings->{
        findNavController().safeNavigate(MoreFragmentDirections.actionNavigationMoreToNavigationPreferences())
      }
      R.id.contact_us->{
        findNavController().safeNavigate(MoreFragmentDirections.actionNavigationMoreToNavigationContact())
      }
      R.id.about->{
        findNavController().safeNavigate(MoreFragmentDirections.actionNavigationMoreToNavigationAbout())
      }
    }
    // Returning true marks the item as handled, including ids that match none of the branches.
    return true
  }


}
