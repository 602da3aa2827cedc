/*
 * Supplies LoaderViewModel_AssistedFactory objects to Dagger through its Factory interface. create
 * stores the three providers, get forwards them to newInstance, and newInstance calls the assisted
 * factory's constructor. The providers are handed over unresolved, so the resource repository, ads
 * service and prefs repository are not fetched here but only when the assisted factory builds a
 * view model.
 */
package com.dralafen.cleaner.junk.remove.ui.features.loader;

import com.dralafen.cleaner.junk.remove.data.repositories.PrefsRepository;
import com.dralafen.cleaner.junk.remove.data.repositories.ResourceRepository;
import com.dralafen.cleaner.junk.remove.utils.AdsMediationService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoaderViewModel_AssistedFactory_Factory implements Factory<LoaderViewModel_AssistedFactory> {
  private final Provider<ResourceRepository> resourceRepositoryProvider;

  private final Provider<AdsMediationService> adsMediationServiceProvider;

  private final Provider<PrefsRepository> prefsRepositoryProvider;

  public LoaderViewModel_AssistedFactory_Factory(
      Provider<ResourceRepository> resourceRepositoryProvider,
      Provider<AdsMediationService> adsMediationServiceProvider,
      Provider<PrefsRepository> prefsRepositoryProvider) {
    this.resourceRepositoryProvider = resourceRepositoryProvider;
    this.adsMediationServiceProvider = adsMediationServiceProvider;
    this.prefsRepositoryProvider = prefsRepositoryProvider;
  }

  @Override
  public LoaderViewModel_AssistedFactory get() {
    // Caches nothing, so every call yields a new assisted factory sharing the same three
    // providers.
    return newInstance(resourceRepositoryProvider, adsMediationServiceProvider, prefsRepositoryProvider);
  }

  public static LoaderViewModel_AssistedFactory_Factory create(
      Provider<ResourceRepository> resourceRepositoryProvider,
      Provider<AdsMediationService> adsMediationServiceProvider,
      Provider<PrefsRepository> prefsRepositoryProvider) {
    return new LoaderViewModel_AssistedFactory_Factory(resourceRepositoryProvider, adsMediationServiceProvider, prefsRepositoryProvider);
  }

  /**
   * Public and static so code holding the providers can build the assisted factory without this
   * class. It reaches the package-private constructor through the shared package. The parameter
   * order must match that constructor.
   */
  public static LoaderViewModel_AssistedFactory newInstance(
      Provider<ResourceRepository> resourceRepositoryProvider,
      Provider<AdsMediationService> adsMediationServiceProvider,
      Provider<PrefsRepository> prefsRepositoryProvider) {
    return new LoaderViewModel_AssistedFactory(resourceRepositoryProvider, adsMediationServiceProvider, prefsRepositoryProvider);
  }
}
