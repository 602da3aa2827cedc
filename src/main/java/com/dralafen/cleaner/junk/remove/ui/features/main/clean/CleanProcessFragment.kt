/*
 * Shows the cleaning progress screen and starts deletion of the checked files held in the shared
 * CleanViewModel. Loading results update the summary text. A Success result waits on the
 * interstitial ad state. It then records the clean time, resets the model, logs completion and
 * opens the done screen. Back presses are ignored.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.clean

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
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
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class CleanProcessFragment : Hilt_CleanProcessFragment() {

    /**
     * Scoped to the activity, so this fragment acts on the same ViewModel state that other
     * fragments of that activity set.
     */
    private val viewModel by activityViewModels<CleanViewModel>()

    @Inject
    lateinit var logger: EventLogger

    @Inject
    lateinit var adsMediationService: AdsMediationService

    companion object {
        /**
         * Event names passed to logger.report: the first is sent when the view is created, the
         * second just before navigating away.
         */
        private const val EVENT_CLEAN_PROCESS = "trash_3_screen"
        private const val EVENT_CLEAN_COMPLETE = "trash_4_screen"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setProcessAnimation(R.raw.clean)
        setAnimationSpeed(0.4f)
        setProcessLabel(R.string.clean_process)

        logger.report(EVENT_CLEAN_PROCESS)
        setupObservers()
        // Deletion starts after the observer is attached, and its progress and result come back
        // through deletingFiles.
        viewModel.deleteCheckedFiles()
    }

    override fun onBackPressed() = Unit

    private fun setupObservers() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed; result types
        // other than Loading and Success leave the screen unchanged.
        viewModel.deletingFiles.observe(viewLifecycleOwner) { operationResult ->
            when (operationResult) {
                is OperationResult.Loading -> setProcessSummary(operationResult.message)
                is OperationResult.Success -> {
                    waitForAds {
                        viewModel.setLastCleanTimeNow()
                        viewModel.cleanModel()

                        logger.report(EVENT_CLEAN_COMPLETE)
                        findNavController().safeNavigate(
                            CleanProcessFragmentDirections
                                .actionNavigationCleanProcessToNavigationDone()
                        )
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * READY shows the ad, ERROR continues at once, CLOSED queues a new ad load and then continues,
     * and other states keep waiting, until the view lifecycle ends.
     */
    fun waitForAds(callback: () -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            adsMediationService.interstitialState.collect { interstitialState ->
                when (interstitialState) {
                    AdsMediationService.InterstitialState.READY -> {
                        adsMediationService.showInterstitial(true);
                    }

                    AdsMediationService.InterstitialState.ERROR -> {
                        callback()
                    }

                    AdsMediationService.InterstitialState.CLOSED -> {
                        adsMediationService.loadInterstitial()
                        callback()
                    }

                    else -> {}
                }
            }
        }
    }
}
