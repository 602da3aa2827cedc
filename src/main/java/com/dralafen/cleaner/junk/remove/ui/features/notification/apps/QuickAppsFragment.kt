/*
 * Runs the notification cleaning screen. On view creation it sets the clean animation and label,
 * registers observers, requests an interstitial if needed, starts the view model's scan and logs
 * the process event. When the scan reports completion, it triggers deletion of checked files.
 * Deletion progress messages go to the summary. A successful result runs the finishing steps only
 * after the interstitial has closed or failed. Those steps clear the model, log the completed
 * event and navigate to the main screen.
 */
package com.dralafen.cleaner.junk.remove.ui.features.notification.apps

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dralafen.cleaner.junk.remove.R
import com.dralafen.cleaner.junk.remove.data.OperationResult
import com.dralafen.cleaner.junk.remove.extensions.safeNavigate
import com.dralafen.cleaner.junk.remove.utils.AdsMediationService
import com.dralafen.cleaner.junk.remove.utils.AdsMediationService.InterstitialState
import com.dralafen.cleaner.junk.remove.utils.EventLogger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@AndroidEntryPoint
class QuickAppsFragment : Hilt_QuickAppsFragment() {

    private val viewModel: QuickAppsViewModel by viewModels()
    /**
     * Both logged events carry args.type, which is read from the navigation arguments.
     */
    private val args: QuickAppsFragmentArgs by navArgs()
    @Inject
    lateinit var adsMediationService: AdsMediationService
    @Inject
    lateinit var logger: EventLogger

    companion object {
        private const val EVENT_PROCESS = "notif_event_2_screen"
        private const val EVENT_COMPLETED = "notif_event_3_screen"
    }

    /**
     * Observers are attached before startScan, and checkAds runs first so an ad load can proceed
     * while scanning is underway.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setProcessAnimation(R.raw.clean)
        setAnimationSpeed(0.4f)
        setProcessLabel(R.string.clean_process)
        setupObservers()
        checkAds()
        viewModel.startScan()
        logger.report(EVENT_PROCESS, mapOf("type" to args.type))
    }

    private fun checkAds() {
        // Only the ERROR and NONE states trigger a new load, and every other state leaves the
        // service as it is.
        if (adsMediationService.interstitialState.value == InterstitialState.ERROR || adsMediationService.interstitialState.value == InterstitialState.NONE) {
            adsMediationService.loadInterstitial()
        }
    }

    /**
     * Back always navigates to the main screen through the same action used after a successful
     * clean.
     */
    override fun onBackPressed() {
        findNavController().safeNavigate(QuickAppsFragmentDirections.actionNavigationQuickAppsToNavigationMain())
    }

    private fun setupObservers() {
        // A true value chains the scan straight into deletion, while false or null does nothing.
        viewModel.scanCompleted.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(completed: Boolean?) {
                if (completed == true) viewModel.deleteCheckedFiles()
            }
        })
        // Only Loading and Success are handled, and any other result, including null, is ignored.
        viewModel.deletingFiles.observe(viewLifecycleOwner, object : Observer<OperationResult<Unit>?> {
            override fun onChanged(result: OperationResult<Unit>?) {
                when (result) {
                    is OperationResult.Loading -> setProcessSummary(result.message)
                    is OperationResult.Success -> waitForAds {
                        viewModel.cleanModel()
                        logger.report(EVENT_COMPLETED, mapOf("type" to args.type))
                        findNavController().safeNavigate(QuickAppsFragmentDirections.actionNavigationQuickAppsToNavigationMain())
                    }
                    else -> {}
                }
            }
        })
    }

    // Shows the interstitial once it is ready and runs the callback after it closes or fails to load.
    private fun waitForAds(callback: () -> Unit) {
        // The coroutine is bound to the view's lifecycle, so collection stops when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            adsMediationService.interstitialState.collect { state ->
                when (state) {
                    // Showing the ad does not run the callback, which waits for a later CLOSED or
                    // ERROR state.
                    InterstitialState.READY -> adsMediationService.showInterstitial(true)
                    InterstitialState.ERROR -> callback()
                    InterstitialState.CLOSED -> {
                        // A new interstitial is requested before the callback runs, so one can be
                        // loading for later use.
                        adsMediationService.loadInterstitial()
                        callback()
                    }
                    else -> {}
                }
            }
        }
    }
}
