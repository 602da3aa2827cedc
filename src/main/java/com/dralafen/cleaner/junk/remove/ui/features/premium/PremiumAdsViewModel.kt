/*
 * Supplies the premium ads screen with its rotation state and its promotion items. Screen names
 * come from preferences. The ad items are built once in init by pairing three resource arrays
 * index by index with a fixed type list. getCurrentScreen reads the stored rotation index and
 * moves it on.
 */
package com.dralafen.cleaner.junk.remove.ui.features.premium

import androidx.lifecycle.ViewModel
import com.dralafen.cleaner.junk.remove.R
import com.dralafen.cleaner.junk.remove.data.repositories.PrefsRepository
import com.dralafen.cleaner.junk.remove.data.repositories.ResourceRepository
import javax.inject.Inject

class PremiumAdsViewModel @Inject constructor(
    val prefsRepository: PrefsRepository,
    resourceRepository: ResourceRepository
) : ViewModel() {

    val screens: List<String> = prefsRepository.getPremiumAdsScreens()

    val adsItems: List<AdvanceItem>

    init {
        val titles = resourceRepository.getStringArray(R.array.premium_ads_titles)
        val icons = resourceRepository.getTypedArray(R.array.premium_ads_icons)
        val subtitles = resourceRepository.getStringArray(R.array.premium_ads_subtitles)

        // The number of items follows the titles array, so the icons, the subtitles and the
        // four-entry type list need at least as many entries or indexing throws.
        adsItems = titles.indices.map { index ->
            AdvanceItem(
                type = listOf("no_ads", "support", "background", "default")[index],
                icon = icons.getDrawable(index)!!,
                title = titles[index],
                subtitle = subtitles[index]
            )
        }
        // The typed array is recycled only after every drawable has been taken from it.
        icons.recycle()
    }

    // Cycles the stored index through all ad items plus one extra slot.
    fun getCurrentScreen(): Int {
        val current = prefsRepository.getPremiumAdsScreen()
        // With four items the stored value goes 0, 1, 2, 3, 4 and then back to 0.
        val next = (current + 1) % (adsItems.size + 1)
        prefsRepository.setPremiumAdsScreen(next)
        return current
    }

    fun setPremiumAdsTimeNow() {
        prefsRepository.setPremiumAdsDate(System.currentTimeMillis())
    }
}
