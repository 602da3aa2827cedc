/*
 * Runs the analysis step before the fan list. It shows an analyzing label, subscribes to the
 * shared FanViewModel, then asks it whether cooling is needed. A true answer logs an event, starts
 * an interstitial load when needed and requests the running applications; once a list arrives it
 * navigates to FanFragment. A false answer logs a different event and goes to the done screen with
 * a not-required label.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.fan

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.dralafen.cleaner.junk.remove.R
import com.dralafen.cleaner.junk.remove.extensions.safeNavigate
import com.dralafen.cleaner.junk.remove.utils.AdsMediationService
import com.dralafen.cleaner.junk.remove.utils.EventLogger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FanPrepareFragment : Hilt_FanPrepareFragment() {

    companion object {
        private const val EVENT_FAN_PREPARE = "cpu_1_screen"
        private const val EVENT_FAN_NOT_REQUIRED = "cpu_not_required_screen"
    }

    private val viewModel: FanViewModel by activityViewModels()

    @Inject
    lateinit var adsMediationService: AdsMediationService

    @Inject
    lateinit var logger: EventLogger

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setProcessLabel(R.string.fan_analyze)
        setupObservers()
        viewModel.checkFanIsRequired()
    }

    /**
     * Left empty so that back does nothing while the analysis runs.
     */
    override fun onBackPressed() {}

    private fun checkAds() {
        // A load is started only in the ERROR or NONE states, so an ad in any other state is not
        // requested again.
        if (adsMediationService.interstitialState.value == AdsMediationService.InterstitialState.ERROR ||
            adsMediationService.interstitialState.value == AdsMediationService.InterstitialState.NONE
        ) {
            adsMediationService.loadInterstitial()
        }
    }

    private fun setupObservers() {
        viewModel.fanRequired.observe(viewLifecycleOwner) {
            // Null means the view model has not answered yet.
            if (it == null) return@observe

            if (it) {
                logger.report(EVENT_FAN_PREPARE)
                checkAds()
                viewModel.getRunningApplications()
            } else {
                logger.report(EVENT_FAN_NOT_REQUIRED)
                findNavController().safeNavigate(FanPrepareFragmentDirections.actionNavigationFanPrepareToNavigationDone(
                    getString(R.string.fan_not_required)))
            }
        }
        viewModel.applications.observe(viewLifecycleOwner) {
            // Any non-null list, even an empty one, triggers navigation; FanFragment then ignores
            // an empty list.
            if (it == null) return@observe

            findNavController().safeNavigate(FanPrepareFragmentDirections.actionNavigationFanPrepareToNavigationFan())
        }
    }
}
