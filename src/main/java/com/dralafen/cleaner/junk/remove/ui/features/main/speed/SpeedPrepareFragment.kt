/*
 * Runs the analysis step. It asks the shared SpeedViewModel whether a speed-up is needed and
 * routes on the answer. If yes, it logs an event, may start an interstitial load, and requests the
 * running apps; the arrival of that list moves on to the speed list screen. If no, it goes
 * straight to the done screen with a message label.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.speed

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
class SpeedPrepareFragment : Hilt_SpeedPrepareFragment() {

    @Inject lateinit var adsMediationService: AdsMediationService
    @Inject lateinit var logger: EventLogger

    private val viewModel: SpeedViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setProcessLabel(R.string.speed_analyze)

        // The observers are attached before the check is triggered, so they are in place when its
        // answer comes.
        setupObservers()

        viewModel.checkSpeedIsRequired()
    }

    /**
     * Back is ignored while the analysis screen is shown.
     */
    override fun onBackPressed() = Unit

    private fun checkAds() {
        // A load starts only from the ERROR or NONE state; any other state leaves the interstitial
        // as it is.
        if (adsMediationService.interstitialState.value == AdsMediationService.InterstitialState.ERROR
            || adsMediationService.interstitialState.value == AdsMediationService.InterstitialState.NONE) {
            adsMediationService.loadInterstitial()
        }
    }

    private fun setupObservers() {
        viewModel.speedRequired.observe(viewLifecycleOwner) { required ->
            if (required == null) return@observe

            if (required) {
                logger.report(EVENT_SPEED_PREPARE)
                checkAds()
                viewModel.getRunningApplications()
            } else {
                logger.report(EVENT_SPEED_NOT_REQUIRED)
                val action = SpeedPrepareFragmentDirections.actionNavigationSpeedPrepareToNavigationDone(getString(R.string.speed_not_required))
                findNavController().safeNavigate(action)
            }
        }

        viewModel.applications.observe(viewLifecycleOwner) {
            // Any non-null list navigates, even an empty one, which SpeedFragment then leaves
            // undisplayed.
            if (it == null) return@observe

            val action = SpeedPrepareFragmentDirections.actionNavigationSpeedPrepareToNavigationSpeed()
            findNavController().safeNavigate(action)
        }
    }

    companion object {
        private const val EVENT_SPEED_PREPARE = "speed_1_screen"
        private const val EVENT_SPEED_NOT_REQUIRED = "speed_not_required_screen"
    }
}
