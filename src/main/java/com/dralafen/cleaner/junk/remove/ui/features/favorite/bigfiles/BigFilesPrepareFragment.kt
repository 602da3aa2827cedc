/*
 * Runs the scanning screen of the big-files flow. When its view is created, it sets the label,
 * subscribes to the shared view model, starts a scan, makes sure an interstitial ad is loading and
 * logs a screen event. The running file count feeds the summary, and a toast appears once the scan
 * reports completion.
 */
package com.dralafen.cleaner.junk.remove.ui.features.favorite.bigfiles

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import com.dralafen.cleaner.junk.remove.R
import com.dralafen.cleaner.junk.remove.utils.AdsMediationService
import com.dralafen.cleaner.junk.remove.utils.EventLogger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class BigFilesPrepareFragment : Hilt_BigFilesPrepareFragment() {
    @Inject
    lateinit var logger: EventLogger

    @Inject
    lateinit var adsMediationService: AdsMediationService

    /**
     * The view model is scoped to the activity, so other fragments of the same activity get this
     * instance and its scan results.
     */
    private val viewModel: BigFilesViewModel by activityViewModels()

    companion object {
        private const val EVENT_BIG_FILES_PREPARE = "big_file_1_screen"
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setProcessLabel(R.string.big_files_found)
        // The observers are tied to viewLifecycleOwner, so they stop when this view is destroyed,
        // even though the view model lives on.
        setupObservers()
        viewModel.startScan()
        checkAds()
        logger.report(EVENT_BIG_FILES_PREPARE)
    }

    private fun setupObservers() {
        viewModel.run {
            totalFilesLabel.observe(viewLifecycleOwner) {
                setProcessSummary(it)
            }
            scanCompleted.observe(viewLifecycleOwner) {
                // The scan posts false when it starts; only a finished scan is announced.
                if (it) Toast.makeText(requireContext(), "completed", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The body is empty, so a back press does nothing while this screen is shown.
     */
    override fun onBackPressed() {
    }

    private fun checkAds() {
        when (adsMediationService.interstitialState.value) {
            // A load starts only from ERROR or NONE, so an ad that is already loading or loaded is
            // not requested again.
            AdsMediationService.InterstitialState.ERROR,
            AdsMediationService.InterstitialState.NONE,
            -> {
                // try to reload
                adsMediationService.loadInterstitial()
            }
            else -> {
                // other states need no reload
            }
        }
    }
}
