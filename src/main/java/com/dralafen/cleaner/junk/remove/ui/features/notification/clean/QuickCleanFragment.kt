/*
 * Runs a quick clean screen. When the view is created it sets up the progress display, starts
 * loading an interstitial if none is pending, starts a scan and logs the process event. When the
 * scan reports completion, the view model deletes the checked files. While deletion is loading,
 * each message updates the summary. On success, control waits on the interstitial state until the
 * ad closes or fails, then records the clean time, resets the model, logs completion and returns
 * to the main screen.
 */
package com.dralafen.cleaner.junk.remove.ui.features.notification.clean

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dralafen.cleaner.junk.remove.R
import com.dralafen.cleaner.junk.remove.data.OperationResult
import com.dralafen.cleaner.junk.remove.extensions.safeNavigate
import com.dralafen.cleaner.junk.remove.utils.AdsMediationService
import com.dralafen.cleaner.junk.remove.utils.EventLogger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@AndroidEntryPoint
class QuickCleanFragment : Hilt_QuickCleanFragment() {

    companion object {
        private const val EVENT_COMPLETED = "notif_scheduler_3_screen"
        private const val EVENT_PROCESS = "notif_scheduler_2_screen"
    }

    @Inject
    lateinit var adsMediationService: AdsMediationService

    @Inject
    lateinit var logger: EventLogger

    internal val viewModel: QuickCleanViewModel by viewModels()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setProcessAnimation(R.raw.clean)
        setAnimationSpeed(0.4f)
        setProcessLabel(R.string.clean_process)
        setupObservers()
        // This runs before the scan starts, so the interstitial can load while scanning and
        // deleting are in progress.
        checkAds()
        viewModel.startScan()
        logger.report(EVENT_PROCESS, mapOf("type" to "trash"))
    }

    private fun checkAds() {
        // A new load is requested only when no ad is loaded or loading: after an error, after the
        // last ad closed, or in the initial state. Any other state is left as it is, so a load
        // already in progress is not repeated.
        if (adsMediationService.interstitialState.value == AdsMediationService.InterstitialState.ERROR
            || adsMediationService.interstitialState.value == AdsMediationService.InterstitialState.CLOSED
            || adsMediationService.interstitialState.value == AdsMediationService.InterstitialState.NONE
        ) {
            adsMediationService.loadInterstitial()
        }
    }

    override fun onBackPressed() {
        findNavController().safeNavigate(QuickCleanFragmentDirections.actionNavigationQuickCleanToNavigationMain())
    }

    private fun setupObservers() {
        viewModel.getScanCompleted().observe(viewLifecycleOwner, Observer {
            // Comparing with true means a null or false value does nothing. Only a finished scan
            // triggers deletion.
            if (it == true) {
                viewModel.deleteCheckedFiles()
            }
        })

        viewModel.getDeletingFiles().observe(viewLifecycleOwner, Observer {
            when (it) {
                is OperationResult.Loading -> {
                    setProcessSummary(it.message)
                }

                is OperationResult.Success -> {
                    waitForAds {
                        viewModel.setLastCleanTimeNow()
                        viewModel.cleanModel()
                        logger.report(EVENT_COMPLETED, mapOf("type" to "trash"))
                        // The completion callback may run after the ad or after the user has
                        // already left this screen. Navigation happens only if the current
                        // destination is still this screen.
                        val destination = findNavController().currentDestination?.id
                        if (destination == R.id.navigation_quick_clean) {
                            findNavController().safeNavigate(QuickCleanFragmentDirections.actionNavigationQuickCleanToNavigationMain())
                        }
                    }
                }
                else -> {}
            }
        })
    }

    /**
     * This collects the interstitial state in the view's lifecycle scope. A READY state shows the
     * ad, and the later CLOSED state completes the wait. CLOSED also starts loading the next ad.
     * ERROR completes at once, so a failed ad does not block the flow. Every other state is
     * ignored until the next emission.
     */
    internal fun waitForAds(onComplete: () -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            adsMediationService.interstitialState.collect { state ->
                when (state) {
                    AdsMediationService.InterstitialState.READY -> {
                        adsMediationService.showInterstitial(true)
                    }

                    AdsMediationService.InterstitialState.CLOSED -> {
                        adsMediationService.loadInterstitial()
                        onComplete.invoke()
                    }

                    AdsMediationService.InterstitialState.ERROR -> {
                        onComplete.invoke()
                    }

                    else -> {
                        // keep waiting for the next state
                    }
                }
            }
        }
    }
}
