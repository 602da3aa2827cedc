/*
 * Decides what follows the clean-preparation screen, using a view model shared with the host
 * activity. In onViewCreated the fragment subscribes to the view model's cleanRequired result and
 * then asks the view model to check it. A true result asks for the two storage permissions set in
 * onCreate. A false result logs an event and goes straight to the done screen. The granted and
 * denied callbacks both log an event, move to the clean screen and may start loading an
 * interstitial ad.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.clean

import android.Manifest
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
class CleanPrepareFragment : Hilt_CleanPrepareFragment() {

    companion object {
        private const val EVENT_CLEAN_PREPARE = "trash_0_screen"
        private const val EVENT_CLEAN_NOT_REQUIRED = "trash_not_required_screen"
    }

    @Inject
    lateinit var adsMediationService: AdsMediationService

    @Inject
    lateinit var logger: EventLogger

    /**
     * Scoped to the activity, so the clean screen reached from here can share this view model
     * instance and its cleanRequired state.
     */
    private val viewModel: CleanViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasActionBar(true)
        setHasNavigation(false)
        // Set in onCreate, before onViewCreated registers the observer that can call
        // requestPermissions.
        permissionsToRequest =
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        permissionsLabelTextRes = R.string.clean_permissions_required
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
        // Runs after setupObservers, so the observer is in place before the check is started.
        viewModel.checkCleanIsRequired()
    }

    /**
     * Behaves the same as onPermissionGranted: the clean screen opens whether or not storage
     * access was given.
     */
    override fun onPermissionDenied() {
        logger.report(EVENT_CLEAN_PREPARE)
        findNavController().safeNavigate(
            CleanPrepareFragmentDirections.actionNavigationCleanPrepareToNavigationClean()
        )
        checkAds()
    }

    override fun onPermissionGranted() {
        logger.report(EVENT_CLEAN_PREPARE)
        findNavController().safeNavigate(
            CleanPrepareFragmentDirections.actionNavigationCleanPrepareToNavigationClean()
        )
        checkAds()
    }

    private fun setupObservers() {
        // Null means no result yet and is ignored; false passes the clean_not_required text to the
        // done screen as its label.
        viewModel.cleanRequired.observe(viewLifecycleOwner) { result ->
            result ?: return@observe
            if (result) {
                requestPermissions()
            } else {
                logger.report(EVENT_CLEAN_NOT_REQUIRED)
                findNavController().safeNavigate(
                    CleanPrepareFragmentDirections.actionNavigationCleanPrepareToNavigationDone(
                        getString(R.string.clean_not_required)
                    )
                )
            }
        }
    }

    // Loads an interstitial only when none is loaded yet or the previous load failed.
    private fun checkAds() {
        // Any state other than ERROR or NONE returns here, so an existing load is not started
        // again.
        if (adsMediationService.interstitialState.value != AdsMediationService.InterstitialState.ERROR &&
            adsMediationService.interstitialState.value != AdsMediationService.InterstitialState.NONE
        ) {
            return
        }
        adsMediationService.loadInterstitial()
    }
}
