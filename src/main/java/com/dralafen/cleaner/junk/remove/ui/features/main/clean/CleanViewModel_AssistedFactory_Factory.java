/*
 * Supplies CleanViewModel_AssistedFactory objects to the dependency graph. It keeps the four
 * repository providers given at construction. On every get it passes those providers themselves,
 * not values taken from them, to newInstance, which calls the assisted factory's constructor. The
 * static create builds this Factory from four providers. newInstance can also build an assisted
 * factory from any four providers without one.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.clean;

import com.dralafen.cleaner.junk.remove.data.repositories.ApplicationsRepository;
import com.dralafen.cleaner.junk.remove.data.repositories.FilesRepository;
import com.dralafen.cleaner.junk.remove.data.repositories.PrefsRepository;
import com.dralafen.cleaner.junk.remove.data.repositories.ResourceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CleanViewModel_AssistedFactory_Factory implements Factory<CleanViewModel_AssistedFactory> {
  private final Provider<PrefsRepository> prefsRepositoryProvider;

  private final Provider<FilesRepository> filesRepositoryProvider;

  private final Provider<ApplicationsRepository> applicationsRepositoryProvider;

  private final Provider<ResourceRepository> resourceRepositoryProvider;

  public CleanViewModel_AssistedFactory_Factory(Provider<PrefsRepository> prefsRepositoryProvider,
      Provider<FilesRepository> filesRepositoryProvider,
      Provider<ApplicationsRepository> applicationsRepositoryProvider,
      Provider<ResourceRepository> resourceRepositoryProvider) {
    this.prefsRepositoryProvider = prefsRepositoryProvider;
    this.filesRepositoryProvider = filesRepositoryProvider;
    this.applicationsRepositoryProvider = applicationsRepositoryProvider;
    this.resourceRepositoryProvider = resourceRepositoryProvider;
  }

  @Override
  public CleanViewModel_AssistedFactory get() {
    // No repository is fetched here, and each get returns a new assisted factory. The repositories
    // are resolved only later, when that factory's create runs.
    return newInstance(prefsRepositoryProvider, filesRepositoryProvider, applicationsRepositoryProvider, resourceRepositoryProvider);
  }

  public static CleanViewModel_AssistedFactory_Factory create(
      Provider<PrefsRepository> prefsRepositoryProvider,
      Provider<FilesRepository> filesRepositoryProvider,
      Provider<ApplicationsRepository> applicationsRepositoryProvider,
      Provider<ResourceRepository> resourceRepositoryProvider) {
    // Only stores the providers. Nothing is resolved until get is called.
    return new CleanViewModel_AssistedFactory_Factory(prefsRepositoryProvider, filesRepositoryProvider, applicationsRepositoryProvider, resourceRepositoryProvider);
  }

  public static CleanViewModel_AssistedFactory newInstance(
      Provider<PrefsRepository> prefsRepository, Provider<FilesRepository> filesRepository,
      Provider<ApplicationsRepository> applicationsRepository,
      Provider<ResourceRepository> resourceRepository) {
    // This class shares the assisted factory's package, so the package-private @Inject constructor
    // can be called here.
    return new CleanViewModel_AssistedFactory(prefsRepository, filesRepository, applicationsRepository, resourceRepository);
  }
}
