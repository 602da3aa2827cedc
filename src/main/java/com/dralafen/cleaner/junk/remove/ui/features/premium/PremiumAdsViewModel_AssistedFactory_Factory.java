/*
 * Supplies PremiumAdsViewModel_AssistedFactory instances to Dagger from two stored repository
 * providers. get forwards the providers, not their values, to newInstance, so no repository is
 * resolved until the assisted factory's create runs. The static create and newInstance let callers
 * build either this Factory or the assisted factory directly from providers.
 */
package com.dralafen.cleaner.junk.remove.ui.features.premium;

import com.dralafen.cleaner.junk.remove.data.repositories.PrefsRepository;
import com.dralafen.cleaner.junk.remove.data.repositories.ResourceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PremiumAdsViewModel_AssistedFactory_Factory implements Factory<PremiumAdsViewModel_AssistedFactory> {
    private final Provider<PrefsRepository> prefsRepositoryProvider;

    private final Provider<ResourceRepository> resourceRepositoryProvider;

    public PremiumAdsViewModel_AssistedFactory_Factory(
            Provider<PrefsRepository> prefsRepositoryProvider,
            Provider<ResourceRepository> resourceRepositoryProvider) {
        this.prefsRepositoryProvider = prefsRepositoryProvider;
        this.resourceRepositoryProvider = resourceRepositoryProvider;
    }

    @Override
    public PremiumAdsViewModel_AssistedFactory get() {
        return newInstance(prefsRepositoryProvider, resourceRepositoryProvider);
    }

    public static PremiumAdsViewModel_AssistedFactory_Factory create(
            Provider<PrefsRepository> prefsRepositoryProvider,
            Provider<ResourceRepository> resourceRepositoryProvider) {
        return new PremiumAdsViewModel_AssistedFactory_Factory(prefsRepositoryProvider, resourceRepositoryProvider);
    }

    /**
     * The argument order follows the assisted factory's constructor: prefs first, then resource.
     */
    public static PremiumAdsViewModel_AssistedFactory newInstance(
            Provider<PrefsRepository> prefsRepository,
            Provider<ResourceRepository> resourceRepository) {
        return new PremiumAdsViewModel_AssistedFactory(prefsRepository, resourceRepository);
    }
}
