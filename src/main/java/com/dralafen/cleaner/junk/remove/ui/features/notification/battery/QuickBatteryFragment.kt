/*
 * Runs a battery-saving pass with an animation, then returns to the main screen. On view creation
 * it sets the animation and label, starts an interstitial load if none is usable, asks the view
 * model for running applications and reports a start event. The application list observer then
 * asks the view model to kill processes. The kill-result observer shows progress, and on success
 * waits for the ad flow to finish before recording the time, clearing the model, reporting
 * completion and navigating away.
 */
package com.dralafen.cleaner.junk.remove.ui.features.notification.battery

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dralafen.cleaner.junk.remove.R
import com.dralafen.cleaner.junk.remove.data.OperationResult
import com.dralafen.cleaner.junk.remove.extensions.safeNavigate
import com.dralafen.cleaner.junk.remove.ui.common.adapters.CheckableItem
import com.dralafen.cleaner.junk.remove.utils.AdsMediationService
import com.dralafen.cleaner.junk.remove.utils.EventLogger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@AndroidEntryPoint
class QuickBatteryFragment : Hilt_QuickBatteryFragment() {

    @Inject
    lateinit var adsMediationService: AdsMediationService
    /**
     * Scoped to this fragment, so the application and kill-result LiveData belong to this screen
     * alone.
     */
    private val viewModel: QuickBatteryViewModel by viewModels()
    /**
     * Only the fromEvent flag is read, and it picks between the event and scheduler names for both
     * the start and completion reports.
     */
    private val args: QuickBatteryFragmentArgs by navArgs()
    @Inject
    lateinit var logger: EventLogger

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setProcessAnimation(R.raw.battery)
        setProcessLabel(R.string.battery_process)
        setupObservers()
        setAnimationSpeed(.5f)
        checkAds()
        viewModel.getRunningApplications()
        // Both branches send the same type map and differ only in the event name.
        if (args.fromEvent) logger.report(
            EVENT_BATTERY_EVENT_PROCESS,
            mapOf("type" to "battery")
        )
        else logger.report(
            EVENT_BATTERY_SCHEDULER_PROCESS,
            mapOf("type" to "battery")
        )
    }

    private fun checkAds() {
        // A new interstitial is requested only after an error, a close or no attempt; any other
        // state, such as READY, leaves the current ad alone.
        if (adsMediationService.interstitialState.value == AdsMediationService.InterstitialState.ERROR ||
            adsMediationService.interstitialState.value == AdsMediationService.InterstitialState.CLOSED ||
            adsMediationService.interstitialState.value == AdsMediationService.InterstitialState.NONE
        )
            adsMediationService.loadInterstitial()
    }

    /**
     * Back leaves for the main screen through the navigation action rather than returning to the
     * previous screen.
     */
    override fun onBackPressed() {
        findNavController().safeNavigate(QuickBatteryFragmentDirections.actionNavigationQuickBatteryToNavigationMain())
    }

    private fun setupObservers(){
        viewModel.applications.observe(viewLifecycleOwner, object : Observer<List<CheckableItem>?>{
            override fun onChanged(value: List<CheckableItem>?) {
                // A null list is skipped, so killing starts only once a list exists; each non-null
                // list that is delivered calls killProcesses again.
                if (value == null) return
                viewModel.killProcesses()
            }

        })
        viewModel.killingApplication.observe(viewLifecycleOwner, object : Observer<OperationResult<Unit>>{
            override fun onChanged(value: OperationResult<Unit>) {
                when(value){
                    is OperationResult.Loading<Unit> -> {
                        // Loading carries a summary message and an icon in extra; extra must be a
                        // Drawable or null, or the cast throws.
                        setProcessSummary(value.message)
                        setProcessIcon(value.extra as Drawable?)
                    }
                    is OperationResult.Success<Unit> -> {
                        // The completion steps run only when waitForAds reports that the ad flow
                        // has ended.
                        waitForAds {
                            viewModel.setLastBatteryTimeNow()
                            viewModel.cleanModel()
                            if (args.fromEvent) logger.report(
                                EVENT_BATTERY_EVENT_COMPLETED,
                                mapOf("type" to "battery")
                            )
                            else logger.report(
                                EVENT_BATTERY_SCHEDULER_COMPLETED,
                                mapOf("type" to "battery")
                            )
                            findNavController().safeNavigate(QuickBatteryFragmentDirections.actionNavigationQuickBatteryToNavigationMain())
                        }
                    }
                    else -> {}
                }
            }

        })
    }

    /**
     * Collects the interstitial state in the view's lifecycle scope, so collection stops when the
     * view is destroyed. For example, READY shows the ad; its later CLOSED starts loading the next
     * ad and runs onAdsFinished; ERROR runs onAdsFinished without an ad; other states keep
     * waiting. Collection continues after the callback.
     */
    fun waitForAds(onAdsFinished: ()->Unit){
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main){
            adsMediationService.interstitialState.collect { state->
                when(state){
                    AdsMediationService.InterstitialState.CLOSED -> {
                        adsMediationService.loadInterstitial()
                        onAdsFinished.invoke()
                    }
                    AdsMediationService.InterstitialState.ERROR -> {
                        onAdsFinished.invoke()
                    }
                    AdsMediationService.InterstitialState.READY -> {
                        adsMediationService.showInterstitial(true)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Analytics event names, chosen by args.fromEvent, for the start and completion of this
     * screen.
     */
    companion object{
        private const val EVENT_BATTERY_EVENT_PROCESS = "notif_event_2_screen"
        private const val EVENT_BATTERY_EVENT_COMPLETED = "notif_event_3_screen"
        private const val EVENT_BATTERY_SCHEDULER_PROCESS = "notif_scheduler_2_screen"
        private const val EVENT_BATTERY_SCHEDULER_COMPLETED = "notif_scheduler_3_screen"
    }
}
