/*
 * Runs the fan process screen: it shows the fan animation and label, logs the entry event and asks
 * the shared FanViewModel to kill the checked processes. Loading results update the summary text
 * and icon. A Success result waits on the interstitial state, then records the fan time, resets
 * the model, logs completion and navigates to the done screen.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.fan

import android.graphics.drawable.Drawable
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
class FanProcessFragment : Hilt_FanProcessFragment() {

    @Inject
    lateinit var logger: EventLogger

    @Inject
    lateinit var adsMediationService: AdsMediationService

    companion object {

        /**
         * Screen event names passed to logger.report: the first is sent on entering, the second
         * after completion.
         */
        private const val EVENT_FAN_PROCESS = "cpu_3_screen"
        private const val EVENT_FAN_COMPLETE = "cpu_4_screen"
    }

    /**
     * Scoped to the activity, so the same FanViewModel instance is shared with other fragments of
     * that activity and outlives this view.
     */
    private val viewModel: FanViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setProcessAnimation(R.raw.fan)
        setProcessLabel(R.string.fan_process)
        logger.report(EVENT_FAN_PROCESS)
        // Observers are attached before the kill starts so that its progress results reach this
        // view.
        setupObservers()
        viewModel.killCheckedProcesses()
    }

    override fun onBackPressed() {
        // back press is ignored on this screen
    }

    private fun setupObservers() {
        viewModel.killingApplication.observe(viewLifecycleOwner) { result ->
            when (result) {
                is OperationResult.Loading -> {
                    setProcessSummary(result.message)
                    // The nullable cast lets a null extra through, but any other value that is not
                    // a Drawable would throw.
                    setProcessIcon(result.extra as Drawable?)
                }

                is OperationResult.Success -> waitForAds {
                    viewModel.setLastFanTimeNow()
                    viewModel.cleanModel()
                    logger.report(EVENT_FAN_COMPLETE)
                    val direction = FanProcessFragmentDirections.actionNavigationFanProcessToNavigationDone(getString(R.string.fan_success))
                    findNavController().safeNavigate(direction)
                }
                else -> {}
            }
        }
    }

    private fun waitForAds(callback: () -> Unit) {
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed rather
        // than ending on its own.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            adsMediationService.interstitialState.collect { state ->
                when (state) {
                    AdsMediationService.InterstitialState.READY -> {
                        adsMediationService.showInterstitial(true)
                    }

                    AdsMediationService.InterstitialState.CLOSED -> {
                        // A new interstitial is requested before the callback continues to the
                        // done screen.
                        adsMediationService.loadInterstitial()
                        callback.invoke()
                    }

                    AdsMediationService.InterstitialState.ERROR -> callback.invoke()
                    else -> {}
                }
            }
        }
    }
}
