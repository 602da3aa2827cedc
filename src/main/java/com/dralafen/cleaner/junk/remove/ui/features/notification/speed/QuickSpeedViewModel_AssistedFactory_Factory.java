/*
 * Supplies QuickSpeedViewModel_AssistedFactory instances to Dagger. The three repository providers
 * are stored as they are passed in. get hands those providers themselves, not their values, to
 * newInstance, which constructs the assisted factory. As a result, no repository is obtained until
 * that factory's create runs. The static create builds this Factory from the same three providers.
 */
package com.dralafen.cleaner.junk.remove.ui.features.notification.speed;

import com.dralafen.cleaner.junk.remove.data.repositories.ApplicationsRepository;
import com.dralafen.cleaner.junk.remove.data.repositories.PrefsRepository;
import com.dralafen.cleaner.junk.remove.data.repositories.ResourceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuickSpeedViewModel_AssistedFactory_Factory implements Factory<QuickSpeedViewModel_AssistedFactory> {
    private final Provider<PrefsRepository> prefsRepositoryProvider;

    private final Provider<ApplicationsRepository> applicationsRepositoryProvider;

    private final Provider<ResourceRepository> resourceRepositoryProvider;

    public QuickSpeedViewModel_AssistedFactory_Factory(
            Provider<PrefsRepository> prefsRepositoryProvider,
            Provider<ApplicationsRepository> applicationsRepositoryProvider,
            Provider<ResourceRepository> resourceRepositoryProvider) {
        this.prefsRepositoryProvider = prefsRepositoryProvider;
        this.applicationsRepositoryProvider = applicationsRepositoryProvider;
        this.resourceRepositoryProvider = resourceRepositoryProvider;
    }

    @Override
    public QuickSpeedViewModel_AssistedFactory get() {
        return newInstance(prefsRepositoryProvider, applicationsRepositoryProvider, resourceRepositoryProvider);
    }

    public static QuickSpeedViewModel_AssistedFactory_Factory create(
            Provider<PrefsRepository> prefsRepositoryProvider,
            Provider<ApplicationsRepository> applicationsRepositoryProvider,
            Provider<ResourceRepository> resourceRepositoryProvider) {
        return new QuickSpeedViewModel_AssistedFactory_Factory(prefsRepositoryProvider, applicationsRepositoryProvider, resourceRepositoryProvider);
    }

    /**
     * Static so that callers holding the providers can build the assisted factory without first
     * creating this Factory. The argument order must match the assisted factory's constructor.
     */
    public static QuickSpeedViewModel_AssistedFactory newInstance(
            Provider<PrefsRepository> prefsRepository,
            Provider<ApplicationsRepository> applicationsRepository,
            Provider<ResourceRepository> resourceRepository) {
        return new QuickSpeedViewModel_AssistedFactory(prefsRepository, applicationsRepository, resourceRepository);
    }
}
