/*
 * Prepares data for the premium screen: it turns billing subscriptions into display models with an
 * inflated original price, exposes the billing purchases flow, builds benefit rows from resource
 * arrays, and passes purchase requests to BillingService together with the source screen.
 */
package com.dralafen.cleaner.junk.remove.ui.features.premium

import androidx.lifecycle.ViewModel
import com.android.billingclient.api.Purchase
import com.dralafen.cleaner.junk.remove.R
import com.dralafen.cleaner.junk.remove.data.repositories.PrefsRepository
import com.dralafen.cleaner.junk.remove.data.repositories.ResourceRepository
import com.dralafen.cleaner.junk.remove.utils.BillingService
import java.text.NumberFormat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

class PremiumViewModel(
        resourceRepository: ResourceRepository,
        private val billingService: BillingService,
        private val prefsRepository: PrefsRepository
) : ViewModel() {

    companion object {
        private const val ORIGINAL_MULTIPLIER = 1.8
    }

    val subs: Flow<List<PremiumItemModel>> = billingService.subs.map {
            it.map {
                val format = NumberFormat.getCurrencyInstance()
                // Micros are millionths of the currency unit, so 4990000 micros gives 4.99, and
                // times 1.8 gives 8.982, which the device locale's currency format renders, for
                // example as $8.98.
                val amount = it.originalPriceAmountMicros /1000000.0 * ORIGINAL_MULTIPLIER
                val originalPrice = format.format(amount)
                PremiumItemModel(it.sku, it.price, originalPrice)
            }
        }
    val purchases: MutableStateFlow<List<Purchase>> = billingService.purchases

    val advanceItems = resourceRepository
            .getStringArray(R.array.premium_advance_titles)
            .let { titles ->
                val icons = resourceRepository.getTypedArray(R.array.premium_advance_icons)
                val subtitles = resourceRepository.getStringArray(R.array.premium_advance_subtitles)
                (titles.indices).map {
                    // Icons and subtitles are read by the titles' indices, so both arrays need at
                    // least as many entries; the typed array is recycled once all rows are built.
                    AdvanceItem(icon = icons.getDrawable(it)!!, title = titles[it], subtitle = subtitles[it])
                }.also { icons.recycle() }
            }

    fun launchBilling(skuId: String, from: String) {
        billingService.launchBillingFlow(skuId, from)
    }

}
