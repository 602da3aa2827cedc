/*
 * Runs a loading screen and the consent check that follows it. Once the view exists, it registers
 * observers and then calls waitForAds. Each Loading status puts its message in a label, and any
 * other status starts the consent check. An accepted consent calls showInterstitial when the
 * status is Success and otherwise hands control to the host activity. A refused consent opens a
 * consent activity whose result arrives in onActivityResult. The host activity must implement
 * LoaderCallback, because it is cast without a check.
 */
package com.dralafen.cleaner.junk.remove.ui.features.loader

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.dralafen.cleaner.junk.remove.R
import com.dralafen.cleaner.junk.remove.data.OperationResult
import com.dralafen.cleaner.junk.remove.databinding.LoaderFragmentBinding
import com.dralafen.cleaner.junk.remove.ui.features.GdprActivity
import com.dralafen.cleaner.junk.remove.utils.EventLogger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LoaderFragment : Hilt_LoaderFragment() {

  companion object {
    /**
     * Request code that onActivityResult matches to recognise the consent screen's answer.
     */
    private const val REQUEST_GDPR = 981
    private const val EVENT_SPLASH_SCREEN = "show_splash_screen"
  }

  private lateinit var binding: LoaderFragmentBinding
  private val viewModel: LoaderViewModel by viewModels()

  @Inject
  lateinit var logger: EventLogger

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setHasActionBar(false)
    setHasNavigation(false)
    setHasBanner(false)
    setStatusBarColor(R.attr.statusBarColorDark)
    // Sent on every onCreate, so a recreated fragment sends the event again.
    logger.report(EVENT_SPLASH_SCREEN)
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = LoaderFragmentBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Observers are tied to viewLifecycleOwner, so they are dropped with the view and registered
    // again on the next onViewCreated.
    setupObservers()
    viewModel.waitForAds()
  }

  private fun setupObservers() {
    viewModel.status.observe(viewLifecycleOwner) { result ->
      if (result is OperationResult.Loading) {
        binding.processLabel.text = result.message
      } else {
        // Every status other than Loading, whether Success or not, starts the consent check, and
        // gdprAccepted decides what happens next.
        viewModel.checkGdpr()
      }
    }

    viewModel.gdprAccepted.observe(viewLifecycleOwner) { accepted ->
      if (accepted) {
        // Reads the current status, not the value that started the check, so the interstitial is
        // requested only if the status is Success at this moment.
        when (viewModel.status.value) {
          is OperationResult.Success -> viewModel.showInterstitial()
          else -> (activity as LoaderCallback).onLoadCompleted()
        }
      } else {
        showGdprScreen()
      }
    }

    // Only true ends loading and false is ignored. The cast throws ClassCastException if the host
    // does not implement LoaderCallback.
    viewModel.adHide.observe(viewLifecycleOwner) { hide ->
      if (hide) {
        (activity as LoaderCallback).onLoadCompleted()
      }
    }
  }

  private fun showGdprScreen() {
    // The consent screen's answer comes back in onActivityResult under REQUEST_GDPR.
    startActivityForResult(Intent(requireContext(), GdprActivity::class.java), REQUEST_GDPR)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    if (requestCode == REQUEST_GDPR) {
      if (resultCode == Activity.RESULT_OK) {
        // Records the acceptance, then calls showInterstitial without checking the status, unlike
        // the observer path, which requires Success.
        viewModel.acceptGdpr()
        viewModel.showInterstitial()
      } else {
        // Any result other than RESULT_OK, including a cancel from back navigation, closes the
        // host activity.
        activity?.finish()
      }
    }
  }

  /**
   * The hosting activity must implement this to take back control when loading ends.
   */
  interface LoaderCallback {
    fun onLoadCompleted()
  }
}
