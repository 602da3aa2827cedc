/*
 * Declares the method through which a Dagger component injects a PremiumFragment.
 */
package com.dralafen.cleaner.junk.remove.ui.features.premium;

public interface PremiumFragment_GeneratedInjector {
    abstract public void injectPremiumFragment(PremiumFragment premiumFragment);
}
