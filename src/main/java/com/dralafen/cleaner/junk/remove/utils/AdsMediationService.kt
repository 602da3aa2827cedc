/*
 * Picks one ad network configuration at startup and runs interstitial and banner ads through
 * either the AppLovin MAX SDK or the Google Mobile Ads SDK. init fetches remote, stored and
 * default mediation settings on a background coroutine, chooses one into mediation, and then calls
 * back on the main thread. The other public methods read that choice and throw, or set ERROR, when
 * it is missing. Interstitial progress is published through one shared state flow that the SDK
 * listeners move between LOAD, READY, ERROR and CLOSED, and every listener reports its events to
 * the logger tagged with the network name. An active premium date and the time of the last closed
 * interstitial both stop an ad from being shown.
 */
package com.dralafen.cleaner.junk.remove.utils

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxInterstitialAd
import com.dralafen.cleaner.junk.remove.R
import com.dralafen.cleaner.junk.remove.data.OperationResult
import com.dralafen.cleaner.junk.remove.data.entities.MediationEntity
import com.dralafen.cleaner.junk.remove.data.repositories.PrefsRepository
import com.dralafen.cleaner.junk.remove.data.repositories.RemoteRepository
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.LoadAdError
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.profile.Attribute
import com.yandex.metrica.profile.UserProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

class AdsMediationService(
    private val remoteRepository: RemoteRepository,
    private val prefsRepository: PrefsRepository,
    private val logger: EventLogger
) {

    /**
     * Event names and extra keys go to the logger. The NETWORK_ values are compared with
     * mediation.network: init and initInterstitial treat any value other than NETWORK_APPLOVIN as
     * AdMob, while loadInterstitial, showInterstitial and generateBanner do nothing for a value
     * that matches neither constant.
     */
    companion object {
        private const val EVENT_EXTRA_NETWORK = "network"
        private const val EVENT_EXTRA_CODE = "code"
        private const val EVENT_ADS_LOAD = "ADS_LOAD"
        private const val EVENT_ADS_SHOW = "ADS_SHOW"
        private const val EVENT_ADS_CLICK = "ADS_CLICK"
        private const val EVENT_ADS_ERROR_LOAD = "ADS_ERROR_LOAD"
        private const val EVENT_ADS_ERROR_DISPLAY = "ADS_ERROR_DISPLAY"
        private const val EVENT_BANNER_LOAD = "BANNER_LOAD"
        private const val EVENT_BANNER_SHOW = "BANNER_SHOW"
        private const val EVENT_BANNER_HIDE = "BANNER_HIDE"
        private const val EVENT_BANNER_CLICK = "BANNER_CLICK"
        private const val EVENT_BANNER_ERROR_LOAD = "BANNER_ERROR_LOAD"
        private const val EVENT_BANNER_ERROR_DISPLAY = "BANNER_ERROR_DISPLAY"
        /**
         * Milliseconds, because it is compared with differences of System.currentTimeMillis. For
         * example, a close at 100000 and a show at 103000 differ by 3000, which is below 5000, so
         * that show is skipped.
         */
        private const val MIN_INTERSTITIAL_TIME = 5000
        const val NETWORK_APPLOVIN = "APPLOVIN"
        const val NETWORK_ADMOB = "ADMOB"
    }

    /**
     * Kept so that onDestroy can cancel the mediation fetch if it is still running.
     */
    private var initJob: Job? = null
    /**
     * Stays 0 until the first interstitial closes, so the first show always passes the gap check:
     * the current time minus 0 is far above 5000.
     */
    private var lastInterstitialAdTime = 0L
    /**
     * At most one of the two interstitial objects is created, chosen by mediation.network, so
     * every use first checks isInitialized on the matching one.
     */
    private lateinit var maxInterstitialAd: MaxInterstitialAd
    private lateinit var interstitialAd: InterstitialAd
    /**
     * Copied from the latest showInterstitial call. When true, the close listeners stop at CLOSED
     * and start no new load, so a new ad needs loadInterstitial.
     */
    private var manualReload = false
    /**
     * The banner view generateBanner built last, either a MaxAdView or an AdView. Its runtime type
     * decides which destroy call applies and whether the tracking methods have any effect.
     */
    private lateinit var banner: View
    private lateinit var mediation: MediationEntity

    /**
     * NONE comes before initInterstitial and after onDestroy. CLOSED is also emitted when a show
     * is skipped, not only when an ad is dismissed.
     */
    enum class InterstitialState {
        NONE,
        LOAD,
        READY,
        ERROR,
        CLOSED
    }

    private val applovinInterstitialListener = object : MaxAdListener {
        override fun onAdLoaded(ad: MaxAd) {
            _interstitialState.value = InterstitialState.READY
            logger.report(EVENT_ADS_LOAD, mapOf(EVENT_EXTRA_NETWORK to NETWORK_APPLOVIN))
        }

        override fun onAdDisplayed(ad: MaxAd) {
            logger.report(EVENT_ADS_SHOW, mapOf(EVENT_EXTRA_NETWORK to NETWORK_APPLOVIN))
        }

        // The close time is recorded before CLOSED is emitted, so a show started in reaction to
        // CLOSED already measures the gap from this close.
        override fun onAdHidden(ad: MaxAd) {
            lastInterstitialAdTime = System.currentTimeMillis()
            _interstitialState.value = InterstitialState.CLOSED
            if (!manualReload) {
                _interstitialState.value = InterstitialState.LOAD
                maxInterstitialAd.loadAd()
            }
        }

        override fun onAdClicked(ad: MaxAd) {
            logger.report(EVENT_ADS_CLICK, mapOf(EVENT_EXTRA_NETWORK to NETWORK_APPLOVIN))
        }

        override fun onAdLoadFailed(adUnitId: String, errorCode: Int) {
            logger.report(EVENT_ADS_ERROR_LOAD, mapOf(EVENT_EXTRA_NETWORK to NETWORK_APPLOVIN, EVENT_EXTRA_CODE to errorCode))
        }

        // A display failure sets ERROR so that anything waiting for the ad to finish is not left
        // at READY.
        override fun onAdDisplayFailed(ad: MaxAd, errorCode: Int) {
            _interstitialState.value = InterstitialState.ERROR
            logger.report(EVENT_ADS_ERROR_DISPLAY, mapOf(EVENT_EXTRA_NETWORK to NETWORK_APPLOVIN, EVENT_EXTRA_CODE to errorCode))
        }
    }

    /**
     * Banner events are only logged; banners have no state in the interstitial flow.
     */
    private val applovinAdBannerListener = object : MaxAdViewAdListener {
        override fun onAdHidden(ad: MaxAd) {
            logger.report(EVENT_BANNER_HIDE, mapOf(EVENT_EXTRA_NETWORK to NETWORK_APPLOVIN))
        }

        override fun onAdClicked(ad: MaxAd) {
            logger.report(EVENT_BANNER_CLICK, mapOf(EVENT_EXTRA_NETWORK to NETWORK_APPLOVIN))
        }

        override fun onAdLoadFailed(adUnitId: String, errorCode: Int) {
            logger.report(EVENT_BANNER_ERROR_LOAD, mapOf(EVENT_EXTRA_NETWORK to NETWORK_APPLOVIN, EVENT_EXTRA_CODE to errorCode))
        }

        override fun onAdDisplayFailed(ad: MaxAd, errorCode: Int) {
            logger.report(EVENT_BANNER_ERROR_DISPLAY, mapOf(EVENT_EXTRA_NETWORK to NETWORK_APPLOVIN, EVENT_EXTRA_CODE to errorCode))
        }

        override fun onAdDisplayed(ad: MaxAd) {
            logger.report(EVENT_BANNER_SHOW, mapOf(EVENT_EXTRA_NETWORK to NETWORK_APPLOVIN))
        }

        override fun onAdExpanded(ad: MaxAd) {
            // do nothing
        }

        override fun onAdCollapsed(ad: MaxAd) {
            // do nothing
        }

        override fun onAdLoaded(ad: MaxAd) {
            logger.report(EVENT_BANNER_LOAD, mapOf(EVENT_EXTRA_NETWORK to NETWORK_APPLOVIN))
        }
    }

    private val admobInterstitialListener = object : AdListener() {

        override fun onAdLoaded() {
            super.onAdLoaded()
            _interstitialState.value = InterstitialState.READY
            logger.report(EVENT_ADS_LOAD, mapOf(EVENT_EXTRA_NETWORK to NETWORK_ADMOB))
        }

        // A null error is reported with code 0.
        override fun onAdFailedToLoad(error: LoadAdError?) {
            super.onAdFailedToLoad(error)
            _interstitialState.value = InterstitialState.ERROR
            logger.report(EVENT_ADS_ERROR_LOAD, mapOf(EVENT_EXTRA_NETWORK to NETWORK_ADMOB, EVENT_EXTRA_CODE to (error?.code ?: 0)))
        }

        override fun onAdOpened() {
            super.onAdOpened()
            logger.report(EVENT_ADS_SHOW, mapOf(EVENT_EXTRA_NETWORK to NETWORK_ADMOB))
        }

        override fun onAdClicked() {
            super.onAdClicked()
            logger.report(EVENT_ADS_CLICK, mapOf(EVENT_EXTRA_NETWORK to NETWORK_ADMOB))
        }

        // Same order as the AppLovin close handler; each reload builds a fresh AdRequest.
        override fun onAdClosed() {
            super.onAdClosed()
            lastInterstitialAdTime = System.currentTimeMillis()
            _interstitialState.value = InterstitialState.CLOSED
            if (!manualReload) {
                _interstitialState.value = InterstitialState.LOAD
                interstitialAd.loadAd(AdRequest.Builder().build())
            }
        }
    }

    /**
     * For AdMob banners, an impression is logged as a show and an opened ad is logged as a click.
     */
    private val admobAdBannerListener = object : AdListener() {
        override fun onAdLoaded() {
            super.onAdLoaded()
            logger.report(EVENT_BANNER_LOAD, mapOf(EVENT_EXTRA_NETWORK to NETWORK_ADMOB))
        }

        override fun onAdFailedToLoad(error: LoadAdError?) {
            super.onAdFailedToLoad(error)
            logger.report(EVENT_BANNER_ERROR_LOAD, mapOf(EVENT_EXTRA_NETWORK to NETWORK_ADMOB, EVENT_EXTRA_CODE to (error?.code ?: 0)))
        }

        override fun onAdImpression() {
            super.onAdImpression()
            logger.report(EVENT_BANNER_SHOW, mapOf(EVENT_EXTRA_NETWORK to NETWORK_ADMOB))
        }

        override fun onAdOpened() {
            super.onAdOpened()
            logger.report(EVENT_BANNER_CLICK, mapOf(EVENT_EXTRA_NETWORK to NETWORK_ADMOB))
        }
    }

    private var _interstitialState = MutableStateFlow(InterstitialState.NONE)
    /**
     * Exposes the very same MutableStateFlow as the private field, typed as mutable, so outside
     * code can also set values on it.
     */
    var interstitialState: MutableStateFlow<InterstitialState> = _interstitialState

    /**
     * Runs in a new IO-dispatcher scope that is not tied to any lifecycle. The callback runs on
     * the main thread only after mediation has been assigned, so it is the earliest point at which
     * initInterstitial and generateBanner will not throw.
     */
    fun init(callback: () -> Unit) {
        initJob = CoroutineScope(Dispatchers.IO).launch {
            val remoteMediation = remoteRepository.fetchMediation()
            val localMediation = remoteRepository.fetchLocalMediation()
            val defMediation = remoteRepository.fetchDefaultMediation()

            // Choice rules: a failed remote fetch uses the stored setting, or the default if there
            // is none. A remote setting wins and is saved when its override flag is set or when
            // the stored fetch is an Error. Otherwise the stored setting wins. For example, remote
            // Success with override false plus stored Success gives the stored one, and remote
            // failure plus stored Error gives the default, which is reported as its network name
            // plus "_default".
            val selected = when {
                remoteMediation !is OperationResult.Success -> {
                    if (localMediation is OperationResult.Success) {
                        reportProfile(localMediation.data.network)
                        localMediation.data
                    } else {
                        reportProfile(defMediation.network + "_default")
                        defMediation
                    }
                }
                remoteMediation.data.override || localMediation is OperationResult.Error -> {
                    remoteRepository.putMediation(remoteMediation.data)
                    reportProfile(remoteMediation.data.network)
                    remoteMediation.data
                }
                localMediation is OperationResult.Success -> {
                    reportProfile(localMediation.data.network)
                    localMediation.data
                }
                else -> {
                    reportProfile(defMediation.network + "_default")
                    defMediation
                }
            }
            // Assigned on the IO thread before the switch to Main, so the callback always sees it
            // set.
            mediation = selected
            withContext(Dispatchers.Main) {
                callback()
            }
        }
    }

    /**
     * Writes the chosen network as the custom string attribute "network" on the Yandex Metrica
     * user profile. The "_default" suffix marks the fallback setting.
     */
    private fun reportProfile(network:String) {
        val profile = UserProfile.newBuilder().apply(
            Attribute.customString("network").withValue(network)
        ).build()
        YandexMetrica.reportUserProfile(profile)
    }

    /**
     * Builds a new interstitial object bound to the given activity on each call and starts its
     * first load. The state is set to LOAD before the request, so the listener's READY or ERROR
     * always comes after it.
     */
    fun initInterstitial(activity: Activity) {
        if (!this::mediation.isInitialized) {
            throw IllegalStateException("Not initialized")
        }
        _interstitialState.value = InterstitialState.LOAD
        if (mediation.network == NETWORK_APPLOVIN) {
            maxInterstitialAd = MaxInterstitialAd(mediation.interstitialId, activity)
            maxInterstitialAd.setListener(applovinInterstitialListener)
            maxInterstitialAd.loadAd()
        } else {
            interstitialAd = InterstitialAd(activity)
            interstitialAd.adUnitId = mediation.interstitialId
            interstitialAd.adListener = admobInterstitialListener
            interstitialAd.loadAd(AdRequest.Builder().build())
        }
    }

    fun loadInterstitial() {
        // An active premium date, such as one two hours ahead of now, sets ERROR without any
        // request. An init that has not finished is handled the same way.
        if (prefsRepository.getPremiumDate() > System.currentTimeMillis() || !this::mediation.isInitialized) {
            _interstitialState.value = InterstitialState.ERROR
            return
        }
        // An ad that is already loaded is kept, and no second request is sent.
        if (_interstitialState.value == InterstitialState.READY) {
            return
        }
        if (mediation.network == NETWORK_APPLOVIN) {
            if (!this::maxInterstitialAd.isInitialized) {
                _interstitialState.value = InterstitialState.ERROR
                return
            }
            maxInterstitialAd.loadAd()
        } else if (mediation.network == NETWORK_ADMOB) {
            if (!this::interstitialAd.isInitialized) {
                _interstitialState.value = InterstitialState.ERROR
                return
            }
            interstitialAd.loadAd(AdRequest.Builder().build())
        }
    }

    /**
     * If the SDK reports the ad as not ready, nothing is shown and the state flow keeps its
     * current value.
     */
    fun showInterstitial(manualReload: Boolean = false) {
        // Within the minimum gap no ad is shown and the state goes to CLOSED, so callers waiting on
        // the flow go on.
        if (System.currentTimeMillis() - lastInterstitialAdTime < MIN_INTERSTITIAL_TIME) {
            _interstitialState.value = InterstitialState.CLOSED
            return
        }
        // Premium users get CLOSED, just as in the gap case, so callers waiting on the flow
        // continue without an ad.
        if (prefsRepository.getPremiumDate() > System.currentTimeMillis()) {
            _interstitialState.value = InterstitialState.CLOSED
            return
        }
        // Stored before the ad is shown, because the close listener reads it when the ad is
        // dismissed.
        this.manualReload = manualReload
        if (mediation.network == NETWORK_APPLOVIN) {
            if (!this::maxInterstitialAd.isInitialized) {
                throw IllegalStateException("InterstitialAd not initialized")
            }
            if (maxInterstitialAd.isReady) {
                maxInterstitialAd.showAd()
            }
        } else if (mediation.network == NETWORK_ADMOB) {
            if (!this::interstitialAd.isInitialized) {
                throw IllegalStateException("InterstitialAd not initialized")
            }
            if (interstitialAd.isLoaded) {
                interstitialAd.show()
            }
        }
    }

    /**
     * Only a MaxAdView has auto-refresh to pause; an AdView banner is left unchanged by this
     * method and by startBannerTracking.
     */
    fun stopBannerTracking() {
        if (this::banner.isInitialized) {
            if (banner is MaxAdView) {
                (banner as MaxAdView).stopAutoRefresh()
            }
        }
    }

    fun startBannerTracking() {
        if (this::banner.isInitialized) {
            if (banner is MaxAdView) {
                (banner as MaxAdView).startAutoRefresh()
            }
        }
    }

    /**
     * Throws if init has not finished. Each call replaces the banner that was built before.
     */
    fun generateBanner(activity: Activity, parent: ViewGroup) {
        if (!this::mediation.isInitialized) {
            throw IllegalStateException("Not initialized")
        }
        // The previous banner is detached and destroyed first, so only the newest banner view
        // stays in a layout and the old one lets go of its ad and activity.
        if (this::banner.isInitialized) {
            if (banner.parent != null) {
                (banner.parent as ViewGroup).removeView(banner)
            }
            (banner as? MaxAdView)?.destroy()
            (banner as? AdView)?.destroy()
        }
        when (mediation.network) {
            NETWORK_APPLOVIN -> {
                val adView = MaxAdView(mediation.bannerId, activity)
                adView.setListener(applovinAdBannerListener)
                // getDimension gives pixels as a float, and toInt drops the fraction. The AppLovin
                // banner fills the parent's width at that height, while the AdMob banner uses the
                // fixed AdSize.BANNER and the parent's default layout params.
                val height = activity.resources.getDimension(R.dimen.banner_height).toInt()
                val width = ViewGroup.LayoutParams.MATCH_PARENT
                adView.layoutParams = FrameLayout.LayoutParams(width, height)
                parent.addView(adView)
                adView.loadAd()
                // Stored only after it has been added and has started loading, so the next call
                // can detach and destroy it.
                banner = adView
            }
            NETWORK_ADMOB -> {
                val adView = AdView(activity)
                adView.adListener = admobAdBannerListener
                adView.adSize = AdSize.BANNER
                adView.adUnitId = mediation.bannerId
                parent.addView(adView)
                adView.loadAd(AdRequest.Builder().build())
                banner = adView
            }
        }
    }

    /**
     * Cancels init only while it is still active, and puts the flow back to NONE.
     */
    fun onDestroy() {
        initJob?.let {
            if (it.isActive) {
                it.cancel()
            }
        }
        _interstitialState.value = InterstitialState.NONE
    }
}
