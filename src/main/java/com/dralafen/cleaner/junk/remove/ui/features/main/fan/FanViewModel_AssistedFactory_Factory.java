/*
 * Supplies FanViewModel_AssistedFactory objects to the dependency graph. It keeps the three
 * repository providers given at construction. On every get it passes those providers themselves,
 * not values taken from them, to newInstance, which calls the assisted factory's constructor. The
 * static create builds this Factory, and newInstance can build an assisted factory from any three
 * providers without one.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.fan;

import com.dralafen.cleaner.junk.remove.data.repositories.ApplicationsRepository;
import com.dralafen.cleaner.junk.remove.data.repositories.PrefsRepository;
import com.dralafen.cleaner.junk.remove.data.repositories.ResourceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FanViewModel_AssistedFactory_Factory implements Factory<FanViewModel_AssistedFactory> {
  private final Provider<PrefsRepository> prefsRepositoryProvider;

  private final Provider<ApplicationsRepository> applicationsRepositoryProvider;

  private final Provider<ResourceRepository> resourceRepositoryProvider;

  public FanViewModel_AssistedFactory_Factory(Provider<PrefsRepository> prefsRepositoryProvider,
      Provider<ApplicationsRepository> applicationsRepositoryProvider,
      Provider<ResourceRepository> resourceRepositoryProvider) {
    this.prefsRepositoryProvider = prefsRepositoryProvider;
    this.applicationsRepositoryProvider = applicationsRepositoryProvider;
    this.resourceRepositoryProvider = resourceRepositoryProvider;
  }

  @Override
  public FanViewModel_AssistedFactory get() {
    // No repository is fetched here, and each get returns a new assisted factory. The repositories
    // are resolved only later, when that factory's create runs.
    return newInstance(prefsRepositoryProvider, applicationsRepositoryProvider, resourceRepositoryProvider);
  }

  public static FanViewModel_AssistedFactory_Factory create(
      Provider<PrefsRepository> prefsRepositoryProvider,
      Provider<ApplicationsRepository> applicationsRepositoryProvider,
      Provider<ResourceRepository> resourceRepositoryProvider) {
    // Only stores the providers. Nothing is resolved until get is called.
    return new FanViewModel_AssistedFactory_Factory(prefsRepositoryProvider, applicationsRepositoryProvider, resourceRepositoryProvider);
  }

  public static FanViewModel_AssistedFactory newInstance(Provider<PrefsRepository> prefsRepository,
      Provider<ApplicationsRepository> applicationsRepository,
      Provider<ResourceRepository> resourceRepository) {
    // This class shares the assisted factory's package, so its package-private constructor can be
    // called here.
    return new FanViewModel_AssistedFactory(prefsRepository, applicationsRepository, resourceRepository);
  }
}
