/*
 * Fills a QuickSpeedFragment's logger and adsMediationService fields from two Dagger providers.
 * The constructor or create captures the providers once. Each injectMembers call then takes one
 * value from each provider and hands it to the matching static setter, which writes it straight
 * into the fragment's field. The static setters can also assign a single field on their own,
 * without a provider.
 */
package com.dralafen.cleaner.junk.remove.ui.features.notification.speed;

import com.dralafen.cleaner.junk.remove.utils.AdsMediationService;
import com.dralafen.cleaner.junk.remove.utils.EventLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuickSpeedFragment_MembersInjector implements MembersInjector<QuickSpeedFragment> {
    private final Provider<EventLogger> loggerProvider;

    private final Provider<AdsMediationService> adsMediationServiceProvider;

    public QuickSpeedFragment_MembersInjector(Provider<EventLogger> loggerProvider,
            Provider<AdsMediationService> adsMediationServiceProvider) {
        this.loggerProvider = loggerProvider;
        this.adsMediationServiceProvider = adsMediationServiceProvider;
    }

    public static MembersInjector<QuickSpeedFragment> create(
            Provider<EventLogger> loggerProvider,
            Provider<AdsMediationService> adsMediationServiceProvider) {
        return new QuickSpeedFragment_MembersInjector(loggerProvider, adsMediationServiceProvider);
    }

    @Override
    public void injectMembers(QuickSpeedFragment instance) {
        // Each call asks the providers again, so whether the fragment gets a shared or a new
        // instance depends on how those providers are scoped.
        injectLogger(instance, loggerProvider.get());
        injectAdsMediationService(instance, adsMediationServiceProvider.get());
    }

    public static void injectLogger(QuickSpeedFragment instance, EventLogger logger) {
        instance.logger = logger;
    }

    public static void injectAdsMediationService(QuickSpeedFragment instance,
            AdsMediationService adsMediationService) {
        instance.adsMediationService = adsMediationService;
    }
}
