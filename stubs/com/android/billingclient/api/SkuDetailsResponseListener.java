// Stand-in (not the vendor's code) for the Google Play Billing Library 3 API, which no reachable
// registry serves at this version. It always answers unpaid; see BillingClient.
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
