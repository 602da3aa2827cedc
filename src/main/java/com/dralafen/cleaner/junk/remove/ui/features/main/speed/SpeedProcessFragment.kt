/*
 * Shows a progress screen while the activity-shared SpeedViewModel kills the checked processes,
 * then moves on to the done screen. onViewCreated sets the animation and label, logs the process
 * event, registers the observer and only then starts the kill. Loading results update the summary
 * text. A Success result waits on the interstitial ad flow before it stamps the speed time, resets
 * the model, logs completion and navigates.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.speed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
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
class SpeedProcessFragment : Hilt_SpeedProcessFragment() {

    companion object {
        private const val EVENT_SPEED_COMPLETE = "speed_4_screen"
        private const val EVENT_SPEED_PROCESS = "speed_3_screen"
    }

    @Inject
    lateinit var adsMediationService: AdsMediationService
    @Inject
    lateinit var logger: EventLogger

    /**
     * Scoped to the activity, so it shares the process selection made on earlier speed screens;
     * cleanModel clears that shared state once the run ends.
     */
    private val viewModel: SpeedViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setProcessAnimation(R.raw.speed)
        setProcessLabel(R.string.speed_process)

        logger.report(EVENT_SPEED_PROCESS)
        // The observer is registered before the kill starts so that its first Loading and Success
        // results reach this screen.
        setupObservers()
        viewModel.killCheckedProcesses()
    }

    private fun setupObservers() {
        viewModel.killingApplication.observe(viewLifecycleOwner) { result ->
            when(result) {
                is OperationResult.Loading -> setProcessSummary(result.message)
                is OperationResult.Success -> {
                    // Navigation is held back until the ad flow ends, either closed by the user or
                    // failed.
                    waitForAds {
                        viewModel.setLastSpeedTimeNow()
                        viewModel.cleanModel()
                        logger.report(EVENT_SPEED_COMPLETE)
                        findNavController().safeNavigate(SpeedProcessFragmentDirections.actionNavigationSpeedProcessToNavigationDone())
                    }
                }
                else -> Unit
            }
        }
    }

    private fun waitForAds(callback: () -> Unit) {
        // Tied to the view lifecycle, so collection stops when this fragment's view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            adsMediationService.interstitialState.collect {
                when(it){
                    // READY only shows the ad; the callback runs only on CLOSED or ERROR, and
                    // other states keep waiting.
                    InterstitialState.READY -> adsMediationService.showInterstitial(true)
                    InterstitialState.CLOSED -> {
                        // Starts loading the next interstitial before leaving the screen.
                        adsMediationService.loadInterstitial()
                        callback()
                    }
                    InterstitialState.ERROR -> callback()
                    else -> Unit
                }
            }
        }
    }

    override fun onBackPressed() {
        // Back presses are ignored while the process runs
    }
}
