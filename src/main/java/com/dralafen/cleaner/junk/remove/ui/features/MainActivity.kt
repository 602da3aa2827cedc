/*
 * Hosts the cleaner's single-activity navigation and hands screen-level UI control to fragments
 * through UiMainInterface. The launch intent is read first, in onNewIntent. It may set skipLoader
 * and a pending NavDirections target. onCreate then either builds the main graph at once or starts
 * on a loader destination that later calls onLoadCompleted, and both paths end in initNavHost.
 * Banner ads and interstitials are set up only when premium is false, and the showBanner and
 * hideBanner calls also check or stop ad tracking.
 */
package com.dralafen.cleaner.junk.remove.ui.features

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController

import com.applovin.sdk.AppLovinSdk
import com.dralafen.cleaner.junk.remove.R
import com.dralafen.cleaner.junk.remove.data.OperationResult
import com.dralafen.cleaner.junk.remove.data.repositories.PrefsRepository
import com.dralafen.cleaner.junk.remove.data.repositories.RemoteRepository
import com.dralafen.cleaner.junk.remove.databinding.MainActivityBinding
import com.dralafen.cleaner.junk.remove.extensions.getColorFromAttr
import com.dralafen.cleaner.junk.remove.extensions.safeNavigate
import com.dralafen.cleaner.junk.remove.services.ToolbarService
import com.dralafen.cleaner.junk.remove.ui.UiMainInterface
import com.dralafen.cleaner.junk.remove.ui.features.loader.LoaderFragment
import com.dralafen.cleaner.junk.remove.ui.features.main.MainFragmentDirections
import com.dralafen.cleaner.junk.remove.ui.features.notification.NotificationModel
import com.dralafen.cleaner.junk.remove.utils.AdsMediationService
import com.dralafen.cleaner.junk.remove.utils.AlarmService
import com.dralafen.cleaner.junk.remove.utils.BillingService
import com.dralafen.cleaner.junk.remove.utils.EventLogger
import com.google.android.gms.ads.MobileAds
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.profile.Attribute
import com.yandex.metrica.profile.UserProfile

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), UiMainInterface, LoaderFragment.LoaderCallback {
    /**
     * Intent actions and extras come from notifications or the quick-access toolbar, and each one
     * picks a start screen. Event names and their campaign key are only used inside this class.
     */
    companion object {
        const val ACTION_CLEAN = "com.dralafen.cleaner.junk.remove.clean"
        const val ACTION_SPEED = "com.dralafen.cleaner.junk.remove.speed"
        const val ACTION_FAN = "com.dralafen.cleaner.junk.remove.fan"
        const val ACTION_BATTERY = "com.dralafen.cleaner.junk.remove.battery"
        const val EXTRA_NOTIFICATION_MODEL = "notification_model"
        const val EXTRA_CAMPAIGN_ID = "campaignId"
        private const val EVENT_EXTRA_CAMPAIGN_ID = "campaignId"
        private const val EVENT_CLICK = "notif_firebase_click"
        private const val EVENT_CLICK_TOOLBAR = "click_toolbar"
        private const val EVENT_SERVER_CLICK_ERROR = "error_notif_server_click"
    }

    @Inject
    lateinit var logger: EventLogger

    @Inject
    lateinit var billing: BillingService

    @Inject
    lateinit var adsMediationService: AdsMediationService

    @Inject
    lateinit var prefsRepository: PrefsRepository

    @Inject
    lateinit var remoteRepository: RemoteRepository

    @Inject
    lateinit var alarmService: AlarmService

    /**
     * Nullable so the UiMainInterface callbacks can run safely with ?. before the layout is
     * inflated; onCreate uses binding!! only after inflate has assigned it.
     */
    private var binding: MainActivityBinding? = null
    private lateinit var navController: NavController
    /**
     * Set to true by any notification model or toolbar action so that a deep-linked screen opens
     * without waiting on the loader.
     */
    private var skipLoader = false
    /**
     * The screen that initNavHost navigates to once the graph is set, or nothing if the intent
     * asked for no screen.
     */
    private var target: NavDirections? = null

    /**
     * Premium means the stored expiry time is still in the future. For example, an expiry of 5000
     * ms checked at 4000 ms gives true, and checked at 6000 ms gives false.
     */
    private val premium get() = prefsRepository.getPremiumDate() > System.currentTimeMillis()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate so the views inflated afterwards use it.
        setTheme(R.style.Theme_Cleaner)
        super.onCreate(savedInstanceState)
        AppLovinSdk.initializeSdk(this)
        MobileAds.initialize(this)
        // Runs the launch intent through the same parsing as later intents. This comes after
        // super.onCreate, where Hilt injects the fields used here, and before the nav host choice,
        // which reads skipLoader.
        onNewIntent(intent)
        binding = MainActivityBinding.inflate(layoutInflater).apply { setContentView(root) }
        // For non-premium users, interstitial and banner setup wait until the mediation service
        // has finished init. Premium users get the banner hidden and its tracking stopped.
        if (!premium) {
            adsMediationService.init {
                adsMediationService.initInterstitial(this@MainActivity)
                adsMediationService.generateBanner(this@MainActivity, binding!!.bannerContainer)
            }
        } else hideBanner()
        billing.init(this)
        setSupportActionBar(binding!!.toolbar)
        // A deep link or premium skips the loader. Otherwise the loader screen runs first and
        // calls onLoadCompleted.
        if (skipLoader || premium) initNavHost()
        else initLoaderNavHost()
        alarmService.setNext(false)
        reportProfile()
        checkToolbarService()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A notification model takes precedence over a campaign id because of the else-if. The
        // action switch below runs either way, so a matching action replaces any target set here.
        if (intent != null && intent.hasExtra(EXTRA_NOTIFICATION_MODEL)) {
            skipLoader = true
            val model = intent.getParcelableExtra<Parcelable>(EXTRA_NOTIFICATION_MODEL)!!
            target = MainFragmentDirections.actionNavigationMainToNavigationNotification(model as NotificationModel)
        } else if (intent != null && intent.hasExtra(EXTRA_CAMPAIGN_ID)) {
            // A missing campaign id is reported as an empty string instead of being dropped.
            val campaignId = intent.getStringExtra(EXTRA_CAMPAIGN_ID)
            notifyClick(campaignId ?: "")
        }
        // Each toolbar action logs which tool was tapped and picks that tool's first screen.
        // Actions not listed leave skipLoader and target as they were.
        when (intent?.action) {
            ACTION_CLEAN -> {
                logger.report(EVENT_CLICK_TOOLBAR, mapOf("type" to "trash"))
                skipLoader = true
                target = MainFragmentDirections.actionNavigationMainToNavigationCleanPrepare()
            }

            ACTION_SPEED -> {
                logger.report(EVENT_CLICK_TOOLBAR, mapOf("type" to "speed"))
                skipLoader = true
                target = MainFragmentDirections.actionNavigationMainToNavigationSpeedPrepare()
            }

            ACTION_FAN -> {
                logger.report(EVENT_CLICK_TOOLBAR, mapOf("type" to "cpu"))
                skipLoader = true
                target = MainFragmentDirections.actionNavigationMainToNavigationFanPrepare()
            }

            ACTION_BATTERY -> {
                logger.report(EVENT_CLICK_TOOLBAR, mapOf("type" to "battery"))
                skipLoader = true
                target = MainFragmentDirections.actionNavigationMainToNavigationBatteryProcess()
            }
        }
    }

    /**
     * The quick-access toolbar service is restarted on every activity creation while the
     * preference is enabled.
     */
    private fun checkToolbarService() {
        if (prefsRepository.isQuickAccessEnabled()) {
            val intent = Intent(this, ToolbarService::class.java)
            startService(intent)
        }
    }

    /**
     * Sends the current on/off state of each notification and toolbar preference as boolean
     * profile attributes, so the analytics profile matches the settings on every launch.
     */
    private fun reportProfile() {
        val profile = UserProfile.newBuilder()
            .apply(Attribute.customBoolean("notif_speed_status").withValue(prefsRepository.isNotifySpeed()))
            .apply(Attribute.customBoolean("notif_battery_status").withValue(prefsRepository.isNotifyBattery()))
            .apply(Attribute.customBoolean("notif_cpu_status").withValue(prefsRepository.isNotifyFan()))
            .apply(Attribute.customBoolean("notif_trash_status").withValue(prefsRepository.isNotifyClean()))
            .apply(Attribute.customBoolean("notif_event_app").withValue(prefsRepository.isNotifyEventApp()))
            .apply(Attribute.customBoolean("notif_event_battery").withValue(prefsRepository.isNotifyEventBattery()))
            .apply(Attribute.customBoolean("notif_event_cpu").withValue(prefsRepository.isNotifyEventCpu()))
            .apply(Attribute.customBoolean("notif_event_charge").withValue(prefsRepository.isNotifyEventCharge()))
            .apply(Attribute.customBoolean("notif_toolbar").withValue(prefsRepository.isQuickAccessEnabled()))
            .build()
        YandexMetrica.reportUserProfile(profile)
    }


    /**
     * Runs on the IO dispatcher so the network call does not block the main thread. The click
     * event is always logged, and a second event is logged only when the server returns
     * OperationResult.Error.
     */
    private fun notifyClick(campaignId: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            logger.report(EVENT_CLICK, mapOf(EVENT_EXTRA_CAMPAIGN_ID to campaignId))
            when (remoteRepository.notifyClick(campaignId)) {
                is OperationResult.Error -> logger.report(EVENT_SERVER_CLICK_ERROR, mapOf(EVENT_EXTRA_CAMPAIGN_ID to campaignId))
                else -> Unit
            }
        }
    }

    /**
     * Called by the loader fragment when it finishes, and replaces the loader graph with the main
     * one.
     */
    override fun onLoadCompleted() {
        initNavHost()
    }

    /**
     * Up navigation is handled as a back press instead of being passed to the NavController.
     */
    override fun onSupportNavigateUp(): Boolean {
        super.onBackPressed()
        return true
    }

    /**
     * Lets the ad service release its resources when the activity goes away.
     */
    override fun onDestroy() {
        super.onDestroy()
        adsMediationService.onDestroy()
    }

    /**
     * Inflates the shared main graph but starts it on the loader destination. The action bar and
     * bottom navigation are not bound here, so they stay inactive during loading.
     */
    private fun initLoaderNavHost() {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        navController.navInflater.inflate(R.navigation.main).apply {
            setStartDestination(R.id.navigation_load)
            navController.setGraph(this)
        }
    }

    /**
     * Inflates the same graph again with the main destination as start, so setting it replaces
     * whatever the loader graph had shown.
     */
    private fun initNavHost() {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        navController.navInflater.inflate(R.navigation.main).apply {
            setStartDestination(R.id.navigation_main)
            navController.setGraph(this)
        }
        // The three bottom-tab destinations are top level, so they show no Up arrow. With no
        // drawer layout and a fallback that returns false, Up on a top-level screen does nothing.
        setupActionBarWithNavController(
            navController,
            AppBarConfiguration.Builder(
                R.id.navigation_main,
                R.id.navigation_favorite,
                R.id.navigation_more,
            ).setOpenableLayout(null).setFallbackOnNavigateUpListener { false }.build(),
        )
        binding?.navigation?.setupWithNavController(navController)
        // Navigation to the pending target happens only after the graph is set, because navigating
        // without a graph would fail.
        target?.let(navController::safeNavigate)
    }

    override fun hideNavigation() {
        binding?.navigation?.isGone = true
    }

    override fun showNavigation() {
        binding?.navigation?.isGone = false
    }

    override fun hideActionBar() {
        supportActionBar?.hide()
    }

    override fun showActionBar() {
        supportActionBar?.show()
    }

    /**
     * The argument is a theme attribute, not a color, and it is resolved against the current
     * theme.
     */
    override fun setStatusBarColor(attrRes: Int) {
        window.statusBarColor = getColorFromAttr(attrRes)
    }

    override fun setTitle(title: String) {
        supportActionBar?.title = title
    }

    override fun setBannerBackgroundColor(attrRes: Int) {
        binding?.bannerContainer?.setBackgroundColor(getColorFromAttr(attrRes))
    }

    /**
     * Premium users never see the banner, even if a fragment asks for it.
     */
    override fun showBanner() {
        if (premium) return
        binding?.bannerContainer?.isVisible = true
        adsMediationService.startBannerTracking()
    }

    /**
     * Stops tracking along with hiding, so a hidden banner does not keep ad tracking running.
     */
    override fun hideBanner() {
        binding?.bannerContainer?.isGone = true
        adsMediationService.stopBannerTracking()
    }
}
