/*
 * Drives a loading screen that waits for an interstitial ad while showing progress labels, and
 * tracks GDPR consent stored in PrefsRepository. waitForAds starts three coroutines in
 * viewModelScope. The first posts each label from the string array as Loading after a random
 * pause. The second posts Error after the timeout. The third maps interstitial states to Error,
 * Success or Ready. ERROR and READY stop the label and timeout jobs. CLOSED marks the ad hidden
 * and loads the next interstitial.
 */
package com.dralafen.cleaner.junk.remove.ui.features.loader

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dralafen.cleaner.junk.remove.R
import com.dralafen.cleaner.junk.remove.data.OperationResult
import com.dralafen.cleaner.junk.remove.data.repositories.PrefsRepository
import com.dralafen.cleaner.junk.remove.data.repositories.ResourceRepository
import com.dralafen.cleaner.junk.remove.utils.AdsMediationService

import java.util.Random

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class LoaderViewModel(
    resourceRepository: ResourceRepository,
    private val adsMediationService: AdsMediationService,
    private val prefsRepository: PrefsRepository
) : ViewModel() {
    private val statuses =
        resourceRepository.getStringArray(R.array.loader_analyze_labels)

    private val _status = MutableLiveData<OperationResult<Unit>>()
    val status: LiveData<OperationResult<Unit>> = _status

    /**
     * Starts false and is set true only when the interstitial reports CLOSED.
     */
    private val _adHide = MutableLiveData(false)
    val adHide: LiveData<Boolean> = _adHide

    private val random = Random()


    private val _gdprAccepted = MutableLiveData<Boolean>()
    val gdprAccepted: LiveData<Boolean> = _gdprAccepted


    fun checkGdpr() {
        _gdprAccepted.postValue(prefsRepository.isGdprAccepted())
    }

    /**
     * Saves consent, then rereads it through checkGdpr so gdprAccepted carries the stored value.
     */
    fun acceptGdpr() {
        prefsRepository.setGdprAccepted()
        checkGdpr()
    }


    fun waitForAds() {
        val labelsJob = viewModelScope.launch {
            for (label in statuses) {
                _status.postValue(OperationResult.Loading(label))
                // nextInt excludes its bound, so each pause is 4000 to 6999 ms; a draw of 1200
                // gives 5200 ms.
                val next = random.nextInt(MAX_DELAY - MIN_DELAY) + MIN_DELAY.toLong()
                delay(next)
            }
        }

        // Reports an error if no ad state ends the wait within TIMEOUT
        val timeoutJob = viewModelScope.launch {
            delay(TIMEOUT)
            labelsJob.cancel()
            _status.postValue(
                OperationResult.Error()
            )
        }

        // Declared before launch and assigned afterwards so the collector lambda can cancel its
        // own job on CLOSED, which ends collection so later states post nothing more.
        var adStateJob: Job? = null
        adStateJob = viewModelScope.launch {
            adsMediationService.interstitialState.collect { event ->
                when (event) {
                    AdsMediationService.InterstitialState.ERROR -> {
                        labelsJob.cancel()
                        timeoutJob.cancel()
                        _status.postValue(
                            OperationResult.Error()
                        )
                    }

                    AdsMediationService.InterstitialState.READY -> {
                        labelsJob.cancel()
                        timeoutJob.cancel()
                        _status.postValue(
                            OperationResult.Success(Unit)
                        )
                    }

                    AdsMediationService.InterstitialState.CLOSED -> {
                        adStateJob?.cancel()
                        _status.postValue(
                            OperationResult.Ready()
                        )
                        _adHide.postValue(true)
                        adsMediationService.loadInterstitial()


                    }

                    else -> {}
                }
            }
        }
    }

    fun showInterstitial() {
        adsMediationService.showInterstitial(true)
    }

    companion object {
        /**
         * Bounds in ms for the pause between labels; MAX_DELAY itself is never reached.
         */
        private const val MAX_DELAY = 7000
        private const val MIN_DELAY = 4000
        private const val TIMEOUT = 50_000L
    }
}
