/*
 * Connects to Google Play Billing for two subscription products and mirrors premium status into
 * PrefsRepository. It publishes product details and active purchases through the subs and
 * purchases flows. init must be called first with an Activity; only a successful connection
 * triggers the product and purchase queries. launchBillingFlow remembers the chosen product and
 * where the purchase was started from. handlePurchase, reached through onPurchasesUpdated, uses
 * these to acknowledge the purchase and report revenue to YandexMetrica and RemoteRepository. When
 * the purchase query fails, a stored premium date that is still in the future is turned into a
 * synthetic Purchase, so the user still counts as subscribed.
 */
package com.dralafen.cleaner.junk.remove.utils

import android.app.Activity
import android.content.Intent
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.dralafen.cleaner.junk.remove.data.entities.RevenueEntity
import com.dralafen.cleaner.junk.remove.data.repositories.PrefsRepository
import com.dralafen.cleaner.junk.remove.data.repositories.RemoteRepository
import com.dralafen.cleaner.junk.remove.extensions.addToTime
import com.dralafen.cleaner.junk.remove.services.ToolbarService
import com.dralafen.cleaner.junk.remove.ui.UiMainInterface
import com.yandex.metrica.Revenue
import com.yandex.metrica.YandexMetrica
import java.util.Currency
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONObject

class BillingService(private val prefsRepository: PrefsRepository, private val remoteRepository: RemoteRepository): PurchasesUpdatedListener {

    /**
     * Assigned only in init, so a query or billing-flow call made before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var billingClient: BillingClient
    private var activity: Activity? = null
    /**
     * Set by launchBillingFlow and read later inside the acknowledgement callback for price,
     * currency and the payload's from field.
     */
    private var queriedSku: SkuDetails? = null
    private var queriedFrom = ""

    /**
     * launchBillingFlow can only start a purchase for a product that is listed here.
     */
    val subs = MutableStateFlow<List<SkuDetails>>(emptyList())
    val purchases = MutableStateFlow<List<Purchase>>(emptyList())

    fun init(activity: Activity) {
        this.activity = activity
        billingClient = BillingClient.newBuilder(activity)
                .setListener(this)
                .enablePendingPurchases()
                .build()
        // The connection is asynchronous, so the queries run only after setup reports OK. A
        // disconnect is left unhandled.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    querySkuDetails()
                    queryPurchases()
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    fun querySkuDetails() {
        val skuList = arrayListOf(SUB_MONTH, SUB_YEAR)
        val params = SkuDetailsParams.newBuilder()
        params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS)
        billingClient.querySkuDetailsAsync(params.build(), object : SkuDetailsResponseListener {
            override fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: List<SkuDetails>?) {
                if(billingResult.responseCode == BillingClient.BillingResponseCode.OK) subs.value = skuDetailsList!!
            }
        })

    }

    private fun queryPurchases() {
        val result = billingClient.queryPurchases(BillingClient.SkuType.SUBS)
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            // Pending purchases are dropped, so only PURCHASED ones count toward premium.
            val filtered = result.purchasesList?.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            filtered?.forEach { purchase ->
                val millis = when(purchase.sku) {
                    SUB_YEAR -> purchase.purchaseTime.addToTime(1, 1)
                    SUB_MONTH -> purchase.purchaseTime.addToTime(2, 1)
                    else -> 0L
                }
                prefsRepository.setPremiumDate(millis)
                prefsRepository.setPremiumPlan(purchase.sku)
            }
            // With no purchased subscription the premium date becomes 0, which later fails the
            // future-date check in the else branch.
            if(filtered.isNullOrEmpty()) {
                prefsRepository.setPremiumDate(0L)
            }
            purchases.value = filtered ?: emptyList()
        } else {
            // After a failed query, a Purchase is rebuilt from JSON if the stored date is still in
            // the future. It has PURCHASED state, the stored date as purchaseTime, the stored plan
            // as productId and an empty signature.
            if (prefsRepository.getPremiumDate() > System.currentTimeMillis()) {
                val data = JSONObject().apply {
                    put("purchaseState", Purchase.PurchaseState.PURCHASED)
                    put("purchaseTime", prefsRepository.getPremiumDate())
                    put("productId", prefsRepository.getPremiumPlan())
                }.toString()
                purchases.value = listOf(Purchase(data, ""))
            }
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // A non-OK result or a null list changes nothing.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                handlePurchase(purchase)
            }
        }
    }

    fun launchBillingFlow(skuId: String, from: String) {
        // Does nothing when skuId is not among the queried subs, or when no activity was given.
        subs.value.firstOrNull { it.sku == skuId }?.let {
            queriedSku = it
            queriedFrom = from
            val billingParams = BillingFlowParams.newBuilder().setSkuDetails(it).build()
            activity?.let { it1 -> billingClient.launchBillingFlow(it1, billingParams) }
        }
    }

    private fun handlePurchase(purchase: Purchase) {
        // Purchases that are not yet PURCHASED are skipped until a later update reports them as
        // PURCHASED.
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return
        // Replaces the whole flow with this single purchase, without merging it into earlier ones.
        purchases.value = listOf(purchase)
        val millis = when(purchase.sku) {
            SUB_YEAR -> purchase.purchaseTime.addToTime(1, 1)
            SUB_MONTH -> purchase.purchaseTime.addToTime(2, 1)
            else -> 0L
        }
        prefsRepository.setPremiumDate(millis)
        prefsRepository.setPremiumPlan(purchase.sku)
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
        // Everything below runs whatever the acknowledgement result is; the response code and
        // debug message are only recorded in the payload.
        billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
            val responseCode = billingResult.responseCode
            val billingDebugMessage = billingResult.debugMessage
            val receipt = Revenue.Receipt.newBuilder()
                    .withData(purchase.originalJson)
                    .withSignature(purchase.signature)
                    .build()
            val payload = JSONObject().apply {
                put("order_id", purchase.orderId)
                put("from", queriedFrom)
                put("acknowledge_code", responseCode)
                put("debug_message", billingDebugMessage)
            }
            // Falls back to 0 micros when no SkuDetails were remembered from launchBillingFlow.
            val revenue = Revenue.newBuilderWithMicros(queriedSku?.priceAmountMicros
                    ?: 0, Currency.getInstance(queriedSku?.priceCurrencyCode))
                    .withProductID(purchase.sku)
                    .withQuantity(1)
                    .withReceipt(receipt)
                    .withPayload(payload.toString())
                    .build()

            YandexMetrica.reportRevenue(revenue)

            // The server report runs on a new IO coroutine that is not tied to any lifecycle, so
            // the callback does not wait for it.
            CoroutineScope(Dispatchers.IO).launch {
                remoteRepository.revenue(RevenueEntity(
                        purchase.originalJson,
                        purchase.signature,
                        payload.toString(),
                        queriedSku?.priceAmountMicros ?: 0,
                        queriedSku?.priceCurrencyCode ?: "",
                        1,
                        purchase.sku
                ))
            }

            // After a purchase, quick access is switched off, ToolbarService is stopped, and the
            // banner is hidden through the activity cast to UiMainInterface.
            prefsRepository.setQuickAccessEnabled(false)
            val intent = Intent(activity, ToolbarService::class.java)
            activity?.stopService(intent)
            (activity as UiMainInterface?)?.hideBanner()
        }
    }

    companion object {
        const val SUB_MONTH = "month_sub"
        const val SUB_YEAR = "year_sub"
    }

}
