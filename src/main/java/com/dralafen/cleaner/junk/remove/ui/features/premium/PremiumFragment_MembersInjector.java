/*
 * Sets a PremiumFragment's logger field from a Dagger provider. The provider is kept from
 * construction or from create. Each injectMembers call takes one EventLogger from it and writes it
 * through the static injectLogger setter.
 */
package com.dralafen.cleaner.junk.remove.ui.features.premium;

import com.dralafen.cleaner.junk.remove.utils.EventLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PremiumFragment_MembersInjector implements MembersInjector<PremiumFragment> {
    private final Provider<EventLogger> loggerProvider;

    public PremiumFragment_MembersInjector(Provider<EventLogger> loggerProvider) {
        this.loggerProvider = loggerProvider;
    }

    public static MembersInjector<PremiumFragment> create(Provider<EventLogger> loggerProvider) {
        return new PremiumFragment_MembersInjector(loggerProvider);
    }

    @Override
    public void injectMembers(PremiumFragment instance) {
        injectLogger(instance, loggerProvider.get());
    }

    /**
     * Can be used on its own to assign a logger without any provider.
     */
    public static void injectLogger(PremiumFragment instance, EventLogger logger) {
        instance.logger = logger;
    }
}
