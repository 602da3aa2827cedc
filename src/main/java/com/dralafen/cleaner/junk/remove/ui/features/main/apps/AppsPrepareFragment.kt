/*
 * Shows a waiting screen while installed apps load, then moves to the app list; back presses do
 * nothing here.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.apps

import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import com.dralafen.cleaner.junk.remove.R
import com.dralafen.cleaner.junk.remove.extensions.safeNavigate

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AppsPrepareFragment : Hilt_AppsPrepareFragment() {

  /**
   * Scoped to the activity, so the app list screen can read the same loaded list.
   */
  private val viewModel: AppsViewModel by activityViewModels()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setProcessLabel(R.string.apps_analyze)

    setupObservers()
    viewModel.loadApplications()
  }

  private fun setupObservers() = with(viewModel) {
    applications
      .observe(viewLifecycleOwner) { applications ->
        if (applications == null) return@observe

        // A null value, as posted by cleanModel, is skipped; any list, even an empty one, triggers
        // navigation.
        findNavController().safeNavigate(
          AppsPrepareFragmentDirections.actionNavigationAppsPrepareToNavigationApps()
        )
      }
  }

  override fun onBackPressed() = Unit
}
