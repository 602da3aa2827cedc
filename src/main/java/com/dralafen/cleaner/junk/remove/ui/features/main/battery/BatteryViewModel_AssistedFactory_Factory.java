/*
 * Supplies BatteryViewModel_AssistedFactory objects to Dagger. Three repository providers are
 * stored once, through the constructor or the static create, in the order prefs, applications,
 * resource. Each get() hands those same providers to newInstance, which builds a fresh factory. No
 * repository is resolved here; that waits until the built factory's create runs.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.battery;

import com.dralafen.cleaner.junk.remove.data.repositories.ApplicationsRepository;
import com.dralafen.cleaner.junk.remove.data.repositories.PrefsRepository;
import com.dralafen.cleaner.junk.remove.data.repositories.ResourceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BatteryViewModel_AssistedFactory_Factory implements Factory<BatteryViewModel_AssistedFactory> {
  private final Provider<PrefsRepository> prefsRepositoryProvider;

  private final Provider<ApplicationsRepository> applicationsRepositoryProvider;

  private final Provider<ResourceRepository> resourceRepositoryProvider;

  public BatteryViewModel_AssistedFactory_Factory(
      Provider<PrefsRepository> prefsRepositoryProvider,
      Provider<ApplicationsRepository> applicationsRepositoryProvider,
      Provider<ResourceRepository> resourceRepositoryProvider) {
    this.prefsRepositoryProvider = prefsRepositoryProvider;
    this.applicationsRepositoryProvider = applicationsRepositoryProvider;
    this.resourceRepositoryProvider = resourceRepositoryProvider;
  }

  @Override
  public BatteryViewModel_AssistedFactory get() {
    // Passes the Provider objects themselves, so every factory returned shares the same three
    // providers.
    return newInstance(prefsRepositoryProvider, applicationsRepositoryProvider, resourceRepositoryProvider);
  }

  public static BatteryViewModel_AssistedFactory_Factory create(
      Provider<PrefsRepository> prefsRepositoryProvider,
      Provider<ApplicationsRepository> applicationsRepositoryProvider,
      Provider<ResourceRepository> resourceRepositoryProvider) {
    return new BatteryViewModel_AssistedFactory_Factory(prefsRepositoryProvider, applicationsRepositoryProvider, resourceRepositoryProvider);
  }

  /**
   * Static, so callers holding providers can build a factory directly. The parameter order matches
   * the factory's constructor, with prefs first and no caching.
   */
  public static BatteryViewModel_AssistedFactory newInstance(
      Provider<PrefsRepository> prefsRepositoryProvider,
      Provider<ApplicationsRepository> applicationsRepositoryProvider,
      Provider<ResourceRepository> resourceRepositoryProvider) {
    return new BatteryViewModel_AssistedFactory(prefsRepositoryProvider, applicationsRepositoryProvider, resourceRepositoryProvider);
  }
}
