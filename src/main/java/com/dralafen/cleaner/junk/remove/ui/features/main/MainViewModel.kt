/*
 * Decides which prompt screen the main screen should show, and builds the memory figures it
 * displays. checkScreens and setRate drive the showScreen state from timestamps kept in
 * PrefsRepository. clearScreenState resets that state to SCREEN_NONE once a prompt has been
 * handled. getMemoryStatus reads RAM and storage status from MemoryRepository, lowers the used
 * amounts when an optimization or clean happened recently, and posts the entities together with a
 * RAM usage label built from ResourceRepository strings.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dralafen.cleaner.junk.remove.R
import com.dralafen.cleaner.junk.remove.data.entities.MemoryStatusEntity
import com.dralafen.cleaner.junk.remove.data.repositories.MemoryRepository
import com.dralafen.cleaner.junk.remove.data.repositories.PrefsRepository
import com.dralafen.cleaner.junk.remove.data.repositories.ResourceRepository
import com.dralafen.cleaner.junk.remove.extensions.formatMemory
import com.dralafen.cleaner.junk.remove.extensions.isAfterHour
import kotlinx.coroutines.launch

/**
 * Exposes memory status, labels and the prompt screen to show. Values are set with postValue, so
 * observers receive them later on the main thread; only checkScreens (main thread) sets its prompt
 * directly, because it reads it back at once.
 */
class MainViewModel(
    private val memoryRepository: MemoryRepository,
    private val prefsRepository: PrefsRepository,
    private val resourceRepository: ResourceRepository
) : ViewModel() {

    private val _ramStatus = MutableLiveData<MemoryStatusEntity>()
    val ramStatus: LiveData<MemoryStatusEntity> = _ramStatus

    private val _romStatus = MutableLiveData<MemoryStatusEntity>()
    val romStatus: LiveData<MemoryStatusEntity> = _romStatus

    private val _optimizationLabel = MutableLiveData<String>()
    val optimizationLabel: LiveData<String> = _optimizationLabel

    private val _statusMemoryLabel = MutableLiveData<String>()
    val statusMemoryLabel: LiveData<String> = _statusMemoryLabel

    /**
     * Starts at SCREEN_NONE so checkScreens can compare the value without a null case; it only
     * ever holds one of the SCREEN_ constants.
     */
    private var _showScreen = MutableLiveData(SCREEN_NONE)
    var showScreen: LiveData<String> = _showScreen

    fun checkScreens() {
        // The stored check date works as a cooldown: no prompt is considered until the current
        // time reaches it.
        if (System.currentTimeMillis() < prefsRepository.getCheckScreenDate()) return
        val isPremium = (prefsRepository.getPremiumDate() > System.currentTimeMillis())
        // A stored 0 counts as unset: the current time is saved and used, so the rate prompt first
        // becomes due 12 hours later. A stored -1 makes the when below skip the rate prompt.
        val likeAppDate = prefsRepository.getLikeAppDate().let {
            if (it == 0L) {
                prefsRepository.setLikeAppDate(System.currentTimeMillis())
                System.currentTimeMillis()
            } else it
        }
        // Same first-run setup for the premium-ads clock, which delays that prompt by 24 hours
        // from the first check.
        val premiumAdsDate = prefsRepository.getPremiumAdsDate().let {
            if (it == 0L) {
                prefsRepository.setPremiumAdsDate(System.currentTimeMillis())
                System.currentTimeMillis()
            } else {
                it
            }
        }
        when {
            (likeAppDate != -1L) && (System.currentTimeMillis() - likeAppDate > LIKE_APP_INTERVAL) -> {
                // The rate prompt wins over the premium one. For example, likeAppDate 13 h ago
                // gives 13 h > 12 h, so rate_app is chosen even if the premium prompt is also due.
                _showScreen.value = SCREEN_RATE_APP
            }
            (!isPremium && (System.currentTimeMillis() - premiumAdsDate > PREMIUM_INTERVAL)) -> {
                // Only for users whose premium date is not in the future, and only once
                // PREMIUM_INTERVAL has passed since premiumAdsDate.
                _showScreen.value = SCREEN_PREMIUM_ADS
            }
        }
        // The 24-hour cooldown starts only when a screen is pending. This reads the current value,
        // so a prompt that was not yet cleared also pushes the date forward.
        if (_showScreen.value != SCREEN_NONE) {
            prefsRepository.setCheckScreenDate(System.currentTimeMillis() + CHECK_SCREENS_INTERVAL)
        }
    }

    fun setRate(rate: Float) {
        // Ratings above 4 go to the store page; 4.0 and below, such as 3.5, open the contact
        // screen.
        if (rate > 4) {
            _showScreen.postValue(SCREEN_MARKET)
        } else {
            _showScreen.postValue(SCREEN_CONTACT_US)
        }
    }

    fun clearScreenState() {
        // Called after the prompt has been handled, so observers stop showing it.
        _showScreen.postValue(SCREEN_NONE)
    }

    fun getMemoryStatus() {
        viewModelScope.launch {
            val ramStatus = memoryRepository.getRamStatus()
            val romStatus = memoryRepository.getRomStatus()

            // Report reduced usage while the last optimization or clean is still recent
            if (!isAfterHour(prefsRepository.getLastOptimizationTime())) {
                // Used RAM is divided by 1.5 and truncated by toLong: 3000 becomes 2000 and 1000
                // becomes 666. The entity is changed in place before it is posted.
                ramStatus.used = (ramStatus.used / DIVISOR).toLong()
                _optimizationLabel.postValue(
                    resourceRepository.getString(R.string.optimization_not_required)
                )
            } else {
                _optimizationLabel.postValue(
                    resourceRepository.getString(R.string.optimization_recommended)
                )
            }

            // Storage usage gets the same reduction, keyed on the last clean time instead. It does
            // not affect the label, which uses RAM figures only.
            if (!isAfterHour(prefsRepository.getLastCleanTime())) {
                romStatus.used = (romStatus.used / DIVISOR).toLong()
            }
            // Fills the slashed_values format with the formatted RAM used amount followed by the
            // RAM total.
            _statusMemoryLabel.postValue(
                String.format(
                    resourceRepository.getString(R.string.slashed_values),
                    ramStatus.used.formatMemory(resourceRepository),
                    ramStatus.total.formatMemory(resourceRepository)
                )
            )
            _ramStatus.postValue(ramStatus)
            _romStatus.postValue(romStatus)
        }
    }

    companion object {
        const val SCREEN_NONE = "none"
        const val SCREEN_RATE_APP = "rate_app"
        const val SCREEN_MARKET = "market"
        const val SCREEN_CONTACT_US = "contact_us"
        const val SCREEN_PREMIUM_ADS = "premium_ads"

        /**
         * All values are in milliseconds: 24 h is 86,400,000 and 12 h is 43,200,000. Both fit in
         * Int and are widened to Long in the comparisons in checkScreens.
         */
        private const val CHECK_SCREENS_INTERVAL = 24 * 60 * 60 * 1000
        private const val LIKE_APP_INTERVAL = 12 * 60 * 60 * 1000
        private const val PREMIUM_INTERVAL = 24 * 60 * 60 * 1000

        private const val DIVISOR = 1.5
    }
}
