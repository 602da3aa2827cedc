/*
 * Declares the method through which a Dagger component injects a PremiumAdsFragment.
 */
package com.dralafen.cleaner.junk.remove.ui.features.premium;

public interface PremiumAdsFragment_GeneratedInjector {
    abstract public void injectPremiumAdsFragment(PremiumAdsFragment premiumAdsFragment);
}
