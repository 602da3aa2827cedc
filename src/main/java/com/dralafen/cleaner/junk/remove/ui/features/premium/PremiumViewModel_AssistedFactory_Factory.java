/*
 * Supplies PremiumViewModel_AssistedFactory instances to Dagger from three stored providers: the
 * resource repository, the billing service and the prefs repository. get forwards the providers
 * themselves to newInstance. As a result, neither repository nor the billing service is obtained
 * until the assisted factory's create runs. The static create builds this Factory from the same
 * providers.
 */
package com.dralafen.cleaner.junk.remove.ui.features.premium;

import com.dralafen.cleaner.junk.remove.data.repositories.PrefsRepository;
import com.dralafen.cleaner.junk.remove.data.repositories.ResourceRepository;
import com.dralafen.cleaner.junk.remove.utils.BillingService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PremiumViewModel_AssistedFactory_Factory implements Factory<PremiumViewModel_AssistedFactory> {
    private final Provider<ResourceRepository> resourceRepositoryProvider;

    private final Provider<BillingService> billingServiceProvider;

    private final Provider<PrefsRepository> prefsRepositoryProvider;

    public PremiumViewModel_AssistedFactory_Factory(
            Provider<ResourceRepository> resourceRepositoryProvider,
            Provider<BillingService> billingServiceProvider,
            Provider<PrefsRepository> prefsRepositoryProvider) {
        this.resourceRepositoryProvider = resourceRepositoryProvider;
        this.billingServiceProvider = billingServiceProvider;
        this.prefsRepositoryProvider = prefsRepositoryProvider;
    }

    @Override
    public PremiumViewModel_AssistedFactory get() {
        return newInstance(resourceRepositoryProvider, billingServiceProvider, prefsRepositoryProvider);
    }

    public static PremiumViewModel_AssistedFactory_Factory create(
            Provider<ResourceRepository> resourceRepositoryProvider,
            Provider<BillingService> billingServiceProvider,
            Provider<PrefsRepository> prefsRepositoryProvider) {
        return new PremiumViewModel_AssistedFactory_Factory(resourceRepositoryProvider, billingServiceProvider, prefsRepositoryProvider);
    }

    /**
     * Static so that the assisted factory can be built without an instance of this Factory. The
     * arguments follow the constructor's order: resource, billing, then prefs.
     */
    public static PremiumViewModel_AssistedFactory newInstance(
            Provider<ResourceRepository> resourceRepository, Provider<BillingService> billingService,
            Provider<PrefsRepository> prefsRepository) {
        return new PremiumViewModel_AssistedFactory(resourceRepository, billingService, prefsRepository);
    }
}
