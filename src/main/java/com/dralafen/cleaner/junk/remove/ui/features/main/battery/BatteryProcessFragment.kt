/*
 * Runs the battery-saving screen: once the view exists it sets the animation, label and speed,
 * attaches observers, then asks the view model whether battery work is needed. A "not needed"
 * answer goes straight to the done screen. A "needed" answer logs, preloads an interstitial and
 * fetches running applications, and their arrival starts process killing. Loading results update
 * the summary and icon, and a success result waits on the interstitial state before it records the
 * time, clears the model and navigates with a success label.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.battery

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
class BatteryProcessFragment : Hilt_BatteryProcessFragment() {

    @Inject
    lateinit var logger: EventLogger
    @Inject
    lateinit var adsMediationService: AdsMediationService
    private val viewModel: BatteryViewModel by viewModels()

    companion object {
        private const val EVENT_BATTERY_PROCESS = "battery_1_screen"
        private const val EVENT_BATTERY_NOT_REQUIRED = "battery_not_required_screen"
        private const val EVENT_BATTERY_COMPLETED = "battery_2_screen"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setProcessAnimation(R.raw.battery)
        setProcessLabel(R.string.battery_process)
        // Observers are attached before the check below is requested, so the whole chain of
        // observers starts from that single call.
        setupObservers()
        setAnimationSpeed(0.5f)
        viewModel.checkBatteryIsRequired()
    }

    /**
     * Requests an interstitial load only when the state is ERROR or NONE; any other state leaves
     * the service untouched.
     */
    private fun checkAds() {
        if (
            adsMediationService.interstitialState.value == InterstitialState.ERROR ||
            adsMediationService.interstitialState.value == InterstitialState.NONE
        ) {
            adsMediationService.loadInterstitial()
        }
    }

    private fun setupObservers() {
        viewModel.batteryRequired.observe(viewLifecycleOwner) { isRequired ->
            if (isRequired == null) return@observe

            if (isRequired) {
                logger.report(EVENT_BATTERY_PROCESS)
                checkAds()
                viewModel.getRunningApplications()
            } else {
                logger.report(EVENT_BATTERY_NOT_REQUIRED)
                findNavController().safeNavigate(
                    BatteryProcessFragmentDirections.actionNavigationBatteryProcessToNavigationDone(
                        getString(R.string.battery_not_required)
                    )
                )
            }
        }

        viewModel.applications.observe(viewLifecycleOwner) { applications ->
            if (applications == null) return@observe
            // Any non-null list starts killing; the list is not passed, so killProcesses takes no
            // input from this observer.
            viewModel.killProcesses()
        }

        viewModel.killingApplication.observe(viewLifecycleOwner) { result ->
            when (result) {
                is OperationResult.Loading<*> -> {
                    // The progress text becomes the summary, and extra is cast to a nullable
                    // Drawable for the icon.
                    setProcessSummary(result.message)
                    setProcessIcon(result.extra as Drawable?)
                }
                is OperationResult.Success -> {
                    // The finishing steps run only when waitForAds lets them through, after an ad
                    // closes or fails.
                    waitForAds {
                        viewModel.setLastBatteryTimeNow()
                        viewModel.cleanModel()
                        logger.report(EVENT_BATTERY_COMPLETED)
                        findNavController().safeNavigate(
                            BatteryProcessFragmentDirections.actionNavigationBatteryProcessToNavigationDone(
                                getString(R.string.battery_success)
                            )
                        )
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Collects interstitial states on the main dispatcher inside the view's lifecycle scope, so
     * collection ends with the view. READY shows the ad, CLOSED requests a fresh load and then
     * runs callback, ERROR runs callback with no ad, and other states keep waiting.
     */
    private fun waitForAds(callback: () -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            adsMediationService.interstitialState.collect {
                when (it) {
                    InterstitialState.CLOSED -> {
                        adsMediationService.loadInterstitial()
                        callback()
                    }
                    InterstitialState.ERROR -> {
                        callback()
                    }
                    InterstitialState.READY -> {
                        // Nothing finishes here; callback waits for a later CLOSED or ERROR
                        // emission.
                        adsMediationService.showInterstitial(true)
                    }
                    else -> {}
                }
            }
        }
    }
}
