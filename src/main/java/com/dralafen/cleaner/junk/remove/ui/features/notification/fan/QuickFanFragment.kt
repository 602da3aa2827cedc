/*
 * Runs the quick fan screen. Once the view exists, it starts an interstitial load when the ad
 * state is ERROR or NONE, asks the view model for running applications, and kills their processes
 * when that list arrives. Loading results update the summary and icon. A success result waits on
 * the interstitial state, then stores the fan time, clears the model, logs completion and
 * navigates to the main screen.
 */
package com.dralafen.cleaner.junk.remove.ui.features.notification.fan

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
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
class QuickFanFragment : Hilt_QuickFanFragment() {

    @Inject
    lateinit var adsMediationService: AdsMediationService

    @Inject
    lateinit var logger: EventLogger

    private val viewModel: QuickFanViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setProcessAnimation(R.raw.fan)
        setProcessLabel(R.string.fan_process)
        setupObservers()
        checkAds()
        viewModel.getRunningApplications()
        logger.report(EVENT_PROCESS, mapOf("type" to "cpu"))
    }

    /**
     * Starts a new load only from ERROR or NONE, so a load already underway or a READY ad is left
     * alone. It runs before the process work so the ad can load meanwhile.
     */
    private fun checkAds() {
        if (adsMediationService.interstitialState.value == InterstitialState.ERROR ||
            adsMediationService.interstitialState.value == InterstitialState.NONE
        ) {
            adsMediationService.loadInterstitial()
        }
    }

    override fun onBackPressed() {
        findNavController().safeNavigate(QuickFanFragmentDirections.actionNavigationQuickFanToNavigationMain())
    }

    private fun setupObservers() {
        // A null list is ignored; any non-null list, even an empty one, triggers killProcesses.
        viewModel.applications.observe(viewLifecycleOwner) { applications ->
            if (applications == null)
                return@observe

            viewModel.killProcesses()
        }

        viewModel.killingApplication.observe(viewLifecycleOwner) { result ->
            if (result is OperationResult.Loading<Unit>) {
                setProcessSummary(result.message)
                // Loading results here must carry a Drawable in extra; any other value makes this
                // cast throw.
                setProcessIcon(result.extra as Drawable)
            } else if (result is OperationResult.Success<Unit>) {
                waitForAds {
                    viewModel.setLastFanTimeNow()
                    viewModel.cleanModel()
                    logger.report(EVENT_COMPLETED, mapOf("type" to "cpu"))
                    findNavController().safeNavigate(
                        QuickFanFragmentDirections.actionNavigationQuickFanToNavigationMain()
                    )
                }
            }
        }
    }

    /**
     * Collects ad state in the view lifecycle scope, so waiting stops when the view is destroyed.
     * READY shows the ad and keeps waiting, ERROR runs the callback at once, CLOSED loads the next
     * ad and then runs the callback, and other states just wait.
     */
    private fun waitForAds(callback: () -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            adsMediationService.interstitialState.collect {
                when (it) {
                    InterstitialState.READY -> {
                        adsMediationService.showInterstitial(true)
                        // return@collect only ends handling of this value; collection goes on, so
                        // later states still reach this when.
                        return@collect
                    }
                    InterstitialState.ERROR -> {
                        callback()
                        return@collect
                    }
                    InterstitialState.CLOSED -> {
                        adsMediationService.loadInterstitial()
                        callback()
                        return@collect
                    }
                    else -> {
                        return@collect
                    }
                }
            }
        }
    }

    companion object {
        private const val EVENT_PROCESS = "notif_scheduler_2_screen"
        private const val EVENT_COMPLETED = "notif_scheduler_3_screen"
    }
}
