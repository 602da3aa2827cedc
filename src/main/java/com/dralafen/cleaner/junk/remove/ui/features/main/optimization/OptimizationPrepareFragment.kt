/*
 * Runs the analysis step before the optimization list. It sets a process label, registers
 * observers, and then asks the shared view model whether optimization is required. If the answer
 * is true, it logs an event, loads an interstitial when none is usable, and requests the running
 * apps. When a non-null app list arrives, it navigates to the optimization screen. If the answer
 * is false, it logs a different event and goes to the done screen with a "not required" label.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.optimization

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
class OptimizationPrepareFragment : Hilt_OptimizationPrepareFragment() {

    @Inject
    lateinit var adsMediationService: AdsMediationService

    @Inject
    lateinit var logger: EventLogger

    companion object {
        private const val EVENT_OPTIMIZATION_NOT_REQUIRED = "optimisation_not_required_screen"
        private const val EVENT_OPTIMIZATION_PREPARE = "optimisation_1_screen"
    }

    /**
     * Because this model is activity-scoped, any non-null applications value it already holds
     * triggers navigation as soon as the observer attaches.
     */
    private val viewModel by activityViewModels<OptimizationViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setProcessLabel(R.string.optimization_analyze)
        setupObservers()
        viewModel.checkOptimizationIsRequired()
    }

    // Back navigation is ignored on this screen.
    override fun onBackPressed() {
    }

    /**
     * A load starts only when the state is ERROR or NONE. Any other state leaves the service
     * untouched.
     */
    private fun checkAds() {
        (adsMediationService.interstitialState.value == AdsMediationService.InterstitialState.ERROR
                || adsMediationService.interstitialState.value == AdsMediationService.InterstitialState.NONE)
            .let {
                if (it) {
                    adsMediationService.loadInterstitial()
                }
            }
    }

    private fun setupObservers() {
        viewModel.optimizationRequired.observe(viewLifecycleOwner, {
            // Null values are ignored, so neither branch runs until the check has produced a
            // boolean.
            it?.let {
                if (it) {
                    logger.report(EVENT_OPTIMIZATION_PREPARE)
                    checkAds()
                    viewModel.getRunningApplications()
                } else {
                    logger.report(EVENT_OPTIMIZATION_NOT_REQUIRED)

                    val label = getString(R.string.optimization_not_required)
                    findNavController().safeNavigate(
                        OptimizationPrepareFragmentDirections.actionNavigationOptimizationPrepareToNavigationDone(
                            label
                        )
                    )
                }
            }
        })
        // Any non-null list triggers navigation, including an empty one. OptimizationFragment then
        // reads the same list from the shared model.
        viewModel.applications.observe(viewLifecycleOwner, {
            it?.let {
                findNavController().safeNavigate(
                    OptimizationPrepareFragmentDirections.actionNavigationOptimizationPrepareToNavigationOptimization()
                )
            }
        })
    }

}
