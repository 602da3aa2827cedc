/*
 * Supplies BigFilesViewModel_AssistedFactory objects to Dagger through its Factory interface. The
 * static create stores the two repository providers, get forwards them to newInstance, and
 * newInstance calls the assisted factory's constructor. The providers themselves are passed on
 * rather than resolved repositories, so no repository is fetched until the assisted factory builds
 * a view model.
 */
package com.dralafen.cleaner.junk.remove.ui.features.favorite.bigfiles;

import com.dralafen.cleaner.junk.remove.data.repositories.FilesRepository;
import com.dralafen.cleaner.junk.remove.data.repositories.ResourceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BigFilesViewModel_AssistedFactory_Factory implements Factory<BigFilesViewModel_AssistedFactory> {
  private final Provider<FilesRepository> filesRepositoryProvider;

  private final Provider<ResourceRepository> resourceRepositoryProvider;

  public BigFilesViewModel_AssistedFactory_Factory(
      Provider<FilesRepository> filesRepositoryProvider,
      Provider<ResourceRepository> resourceRepositoryProvider) {
    this.filesRepositoryProvider = filesRepositoryProvider;
    this.resourceRepositoryProvider = resourceRepositoryProvider;
  }

  @Override
  public BigFilesViewModel_AssistedFactory get() {
    // Holds no cached result, so every call returns a new assisted factory wrapping the same two
    // providers.
    return newInstance(filesRepositoryProvider, resourceRepositoryProvider);
  }

  public static BigFilesViewModel_AssistedFactory_Factory create(
      Provider<FilesRepository> filesRepositoryProvider,
      Provider<ResourceRepository> resourceRepositoryProvider) {
    return new BigFilesViewModel_AssistedFactory_Factory(filesRepositoryProvider, resourceRepositoryProvider);
  }

  /**
   * Public and static, so code that holds the providers can build the assisted factory without an
   * instance of this class. It can reach the package-private constructor because both classes
   * share a package.
   */
  public static BigFilesViewModel_AssistedFactory newInstance(
      Provider<FilesRepository> filesRepositoryProvider,
      Provider<ResourceRepository> resourceRepositoryProvider) {
    return new BigFilesViewModel_AssistedFactory(filesRepositoryProvider, resourceRepositoryProvider);
  }
}
