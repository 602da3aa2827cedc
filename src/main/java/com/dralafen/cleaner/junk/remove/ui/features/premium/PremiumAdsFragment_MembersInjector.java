/*
 * Sets a PremiumAdsFragment's logger field from a Dagger provider. The provider is held from
 * construction or from create. Each injectMembers call fetches one EventLogger from it and assigns
 * it through the static injectLogger setter.
 */
package com.dralafen.cleaner.junk.remove.ui.features.premium;

import com.dralafen.cleaner.junk.remove.utils.EventLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PremiumAdsFragment_MembersInjector implements MembersInjector<PremiumAdsFragment> {
    private final Provider<EventLogger> loggerProvider;

    public PremiumAdsFragment_MembersInjector(Provider<EventLogger> loggerProvider) {
        this.loggerProvider = loggerProvider;
    }

    public static MembersInjector<PremiumAdsFragment> create(Provider<EventLogger> loggerProvider) {
        return new PremiumAdsFragment_MembersInjector(loggerProvider);
    }

    @Override
    public void injectMembers(PremiumAdsFragment instance) {
        injectLogger(instance, loggerProvider.get());
    }

    public static void injectLogger(PremiumAdsFragment instance, EventLogger logger) {
        // This is a direct field write, so the fragment's logger field must be reachable from this
        // package.
        instance.logger = logger;
    }
}
