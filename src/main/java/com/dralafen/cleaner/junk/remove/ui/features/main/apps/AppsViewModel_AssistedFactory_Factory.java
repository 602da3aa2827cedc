/*
 * Produces AppsViewModel_AssistedFactory objects for Dagger. The constructor or the static create
 * records two repository providers. get() forwards them unchanged to newInstance, which builds a
 * new factory on every call without resolving either provider.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.apps;

import com.dralafen.cleaner.junk.remove.data.repositories.ApplicationsRepository;
import com.dralafen.cleaner.junk.remove.data.repositories.ResourceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppsViewModel_AssistedFactory_Factory implements Factory<AppsViewModel_AssistedFactory> {
  private final Provider<ApplicationsRepository> applicationsRepositoryProvider;

  private final Provider<ResourceRepository> resourceRepositoryProvider;

  public AppsViewModel_AssistedFactory_Factory(
      Provider<ApplicationsRepository> applicationsRepositoryProvider,
      Provider<ResourceRepository> resourceRepositoryProvider) {
    this.applicationsRepositoryProvider = applicationsRepositoryProvider;
    this.resourceRepositoryProvider = resourceRepositoryProvider;
  }

  @Override
  public AppsViewModel_AssistedFactory get() {
    // Forwards Provider objects, not repositories, because the target stores providers and
    // resolves them later in its own create.
    return newInstance(applicationsRepositoryProvider, resourceRepositoryProvider);
  }

  public static AppsViewModel_AssistedFactory_Factory create(
      Provider<ApplicationsRepository> applicationsRepositoryProvider,
      Provider<ResourceRepository> resourceRepositoryProvider) {
    return new AppsViewModel_AssistedFactory_Factory(applicationsRepositoryProvider, resourceRepositoryProvider);
  }

  /**
   * Can be used without an instance of this class. It does no caching.
   */
  public static AppsViewModel_AssistedFactory newInstance(
      Provider<ApplicationsRepository> applicationsRepositoryProvider,
      Provider<ResourceRepository> resourceRepositoryProvider) {
    return new AppsViewModel_AssistedFactory(applicationsRepositoryProvider, resourceRepositoryProvider);
  }
}
