// Stand-in (not the vendor's code) for the Google Play Billing Library 3 API, which no reachable
// registry serves at this version. It always answers unpaid; see BillingClient.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Billing stand-in that never takes money: setup succeeds, sku details come from a small built-in
 * catalogue, a launched purchase flow ends with USER_CANCELED, and queryPurchases finds only what
 * a test's own call to {@link #completePurchaseForTest(String)} bought for the same application.
 * Listeners are called on the main looper.
 */
public final class BillingClient {

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;

        private BillingResponseCode() {
        }
    }

    public static final class SkuType {
        public static final String SUBS = "subs";

        private SkuType() {
        }
    }

    /** sku -> {price text, price in micros}; currency USD. */
    private static final Map<String, Object[]> CATALOGUE = new LinkedHashMap<>();

    static {
        CATALOGUE.put("month_sub", new Object[]{"$4.99", 4_990_000L});
        CATALOGUE.put("year_sub", new Object[]{"$29.99", 29_990_000L});
    }

    private static BillingClient lastClient;
    private static int purchaseCount;
    /** Purchases a test completed, per application, as a store remembers what was bought. */
    private static final Map<Context, List<Purchase>> OWNED = new WeakHashMap<>();

    private final Context application;
    private final PurchasesUpdatedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private BillingClient(Context application, PurchasesUpdatedListener listener) {
        this.application = application;
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context.getApplicationContext());
    }

    public void startConnection(BillingClientStateListener stateListener) {
        lastClient = this;
        // Setup always reports OK here and onBillingServiceDisconnected is never called, while the
        // library can report setup errors and disconnects.
        mainHandler.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            Object[] entry = CATALOGUE.get(sku);
            if (entry == null) continue;
            try {
                details.add(new SkuDetails(new JSONObject()
                        .put("productId", sku)
                        .put("price", entry[0])
                        .put("price_amount_micros", entry[1])
                        .put("original_price_micros", entry[1])
                        .put("price_currency_code", "USD")
                        .toString()));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        mainHandler.post(() -> responseListener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), details));
    }

    /** Only purchases completed by a test's call for this application are owned. */
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        List<Purchase> owned = OWNED.get(application);
        return new Purchase.PurchasesResult(result(BillingResponseCode.OK, ""),
                owned == null ? Collections.<Purchase>emptyList() : new ArrayList<>(owned));
    }

    /** Opens no purchase screen: the flow ends as if the user backed out, and nothing is bought. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        lastClient = this;
        mainHandler.post(() -> listener.onPurchasesUpdated(
                result(BillingResponseCode.USER_CANCELED, "Billing stand-in: no purchase is made"), null));
        return result(BillingResponseCode.OK, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params,
            AcknowledgePurchaseResponseListener responseListener) {
        // Always OK here for any params, while the library's answer depends on the store.
        mainHandler.post(() -> responseListener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK, "")));
    }

    /**
     * For tests only: completes a purchase of {@code sku} now and hands it, as a PURCHASED
     * Purchase, to the PurchasesUpdatedListener of the client that last connected or launched a
     * flow. Call it on the main thread.
     */
    public static Purchase completePurchaseForTest(String sku) {
        BillingClient client = lastClient;
        if (client == null) {
            throw new IllegalStateException("No BillingClient has connected yet");
        }
        purchaseCount++;
        Purchase purchase;
        try {
            purchase = new Purchase(new JSONObject()
                    .put("orderId", "GPA.TEST-" + purchaseCount)
                    .put("productId", sku)
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", Purchase.PurchaseState.PURCHASED)
                    .put("purchaseToken", "test-token-" + purchaseCount)
                    .toString(), "test-signature");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        List<Purchase> purchases = new ArrayList<>();
        purchases.add(purchase);
        List<Purchase> owned = OWNED.get(client.application);
        if (owned == null) OWNED.put(client.application, owned = new ArrayList<>());
        owned.add(purchase);
        client.listener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), purchases);
        return purchase;
    }

    private static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }

    public static final class Builder {
        private final Context application;
        private PurchasesUpdatedListener listener;

        private Builder(Context application) {
            this.application = application;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Ignored here; in the library build() throws unless this was called.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Builds even with no listener set, where the library's build() throws.
         */
        public BillingClient build() {
            return new BillingClient(application, listener);
        }
    }
}
