/*
 * Runs the optimization screen: it sets the animation and label, logs an event, watches the shared
 * view model's killingApplication results, then starts the kill of checked processes. Loading
 * results update the summary text. A Success result waits for the interstitial, then records the
 * optimization time, clears the model, logs completion and goes to the done screen. Other results
 * are ignored.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.optimization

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
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@AndroidEntryPoint
class OptimizationProcessFragment : Hilt_OptimizationProcessFragment() {

    @Inject
    lateinit var logger: EventLogger

    @Inject
    lateinit var adsMediationService: AdsMediationService

    companion object {
        /**
         * Event names sent to the logger, one when this screen opens and one just before leaving
         * for the done screen.
         */
        private const val EVENT_OPTIMIZATION_PROCESS = "optimisation_3_screen"
        private const val EVENT_OPTIMIZATION_COMPLETE = "optimisation_4_screen"
    }

    /**
     * Scoped to the activity, so other fragments of that activity share this instance and its
     * state outlives this fragment.
     */
    private val viewModel: OptimizationViewModel by activityViewModels()

    /**
     * Empty so a back press routed here does nothing while processes are being killed.
     */
    override fun onBackPressed() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setProcessAnimation(R.raw.optimise)
        setProcessLabel(R.string.optimization_process)
        logger.report(EVENT_OPTIMIZATION_PROCESS)
        // Observers are attached before the kill starts, so its progress reaches this view.
        setupObservers()
        viewModel.killCheckedProcesses()
    }

    private fun setupObservers() {
        viewModel.killingApplication.observe(viewLifecycleOwner) {
            when (it) {
                is OperationResult.Loading -> {
                    setProcessSummary(it.message)
                }

                is OperationResult.Success -> {
                    // The completion steps run only through waitForAds, so navigation waits until
                    // the ad closes or fails.
                    waitForAds {
                        viewModel.setLastOptimizationTimeNow()
                        viewModel.cleanModel()
                        logger.report(EVENT_OPTIMIZATION_COMPLETE)
                        findNavController().safeNavigate(
                            OptimizationProcessFragmentDirections
                                .actionNavigationOptimizationProcessToNavigationDone()
                        )
                    }
                }

                else -> {}
            }
        }
    }

    // Shows the interstitial once it is ready and runs the callback after it is closed or fails to load.
    private fun waitForAds(callback: () -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // Collection is cancelled with the view lifecycle. States other than READY, ERROR and
            // CLOSED do nothing.
            adsMediationService.interstitialState.collect {
                when (it) {
                    AdsMediationService.InterstitialState.READY -> {
                        adsMediationService.showInterstitial(true)
                    }

                    AdsMediationService.InterstitialState.ERROR -> callback()
                    AdsMediationService.InterstitialState.CLOSED -> {
                        // Starts loading the next interstitial before the callback runs.
                        adsMediationService.loadInterstitial()
                        callback()
                    }

                    else -> {}
                }
            }
        }
    }
}
