/*
 * Runs the quick speed screen from start to finish. On view creation it sets the process animation
 * and label, registers observers, makes sure an interstitial ad is loading, asks the view model
 * for running applications and logs the process event. When the application list arrives, the
 * observer asks the view model to kill those processes. Progress results update the summary and
 * icon. Success waits on the interstitial state before it records the time, clears the model, logs
 * completion and navigates to the main screen.
 */
package com.dralafen.cleaner.junk.remove.ui.features.notification.speed

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.dralafen.cleaner.junk.remove.R
import com.dralafen.cleaner.junk.remove.data.OperationResult
import com.dralafen.cleaner.junk.remove.extensions.safeNavigate
import com.dralafen.cleaner.junk.remove.ui.common.adapters.CheckableItem
import com.dralafen.cleaner.junk.remove.utils.AdsMediationService
import com.dralafen.cleaner.junk.remove.utils.EventLogger

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import javax.inject.Inject

@AndroidEntryPoint
class QuickSpeedFragment : Hilt_QuickSpeedFragment() {
    companion object {
        private const val EVENT_PROCESS = "notif_scheduler_2_screen"
        private const val EVENT_COMPLETED = "notif_scheduler_3_screen"
    }

    private val viewModel by viewModels<QuickSpeedViewModel>()

    @Inject
    lateinit var adsMediationService: AdsMediationService

    @Inject
    lateinit var logger: EventLogger

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setProcessAnimation(R.raw.speed)
        setProcessLabel(R.string.speed_process)
        setupObservers()
        checkAds()

        viewModel.getRunningApplications()

        logger.report(EVENT_PROCESS, mapOf("type" to "speed"))
    }

    /**
     * An interstitial load starts only from the ERROR or NONE state, so an ad already loading,
     * ready or shown is not requested again.
     */
    private fun checkAds() {
        if (adsMediationService.interstitialState.value == AdsMediationService.InterstitialState.ERROR
            || adsMediationService.interstitialState.value == AdsMediationService.InterstitialState.NONE){
            adsMediationService.loadInterstitial()
        }
    }

    /**
     * Back leaves through the same main-screen action used on completion, rather than popping the
     * back stack.
     */
    override fun onBackPressed() {
        findNavController().safeNavigate(QuickSpeedFragmentDirections.actionNavigationQuickSpeedToNavigationMain())
    }

    private fun setupObservers() {
        viewModel.applications.observe(viewLifecycleOwner, object : Observer<List<CheckableItem>?> {
            override fun onChanged(processes: List<CheckableItem>?) {
                // A null list is ignored; any non-null list, even an empty one, starts
                // killProcesses.
                processes ?: return
                viewModel.killProcesses()
            }
        })

        viewModel.killingApplication.observe(viewLifecycleOwner) { result ->
            when (result) {
                is OperationResult.Loading -> {
                    setProcessSummary(result.message)
                    // The Loading result's extra is expected to hold a Drawable or null.
                    setProcessIcon(result.extra as Drawable?)
                }
                is OperationResult.Success -> {
                    // Finishing is deferred until the ad flow reaches ERROR or CLOSED.
                    waitForAds {
                        viewModel.setLastSpeedTimeNow()
                        viewModel.cleanModel()
                        logger.report(EVENT_COMPLETED, mapOf("type" to "speed"))
                        findNavController().safeNavigate(QuickSpeedFragmentDirections.actionNavigationQuickSpeedToNavigationMain())
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Collects the interstitial state on the main dispatcher in the view's lifecycle scope, so
     * collection stops when the view is destroyed. READY shows the ad, and its later CLOSED state
     * triggers the callback. ERROR calls the callback at once, and other states keep waiting.
     */
    internal fun waitForAds(callback: () -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            adsMediationService.interstitialState.collect {
                when (it) {
                    AdsMediationService.InterstitialState.READY -> {
                        adsMediationService.showInterstitial(true)
                    }
                    AdsMediationService.InterstitialState.ERROR -> {
                        callback.invoke()
                    }
                    AdsMediationService.InterstitialState.CLOSED -> {
                        // A fresh load starts after the shown ad closes and before the callback
                        // runs.
                        adsMediationService.loadInterstitial()
                        callback.invoke()
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
