/*
 * Produces QuickAppsViewModel_AssistedFactory objects under Dagger's Factory contract. create
 * wraps three repository providers, and get calls newInstance, which builds a new assisted factory
 * from those same providers on each call. Because only providers are passed along, repositories
 * are resolved when the assisted factory's create runs, not here. newInstance is static so a
 * caller that already holds the providers can skip this wrapper.
 */
package com.dralafen.cleaner.junk.remove.ui.features.notification.apps;

import com.dralafen.cleaner.junk.remove.data.repositories.FilesRepository;
import com.dralafen.cleaner.junk.remove.data.repositories.PrefsRepository;
import com.dralafen.cleaner.junk.remove.data.repositories.ResourceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuickAppsViewModel_AssistedFactory_Factory implements Factory<QuickAppsViewModel_AssistedFactory> {
  private final Provider<PrefsRepository> prefsRepositoryProvider;

  private final Provider<FilesRepository> filesRepositoryProvider;

  private final Provider<ResourceRepository> resourceRepositoryProvider;

  public QuickAppsViewModel_AssistedFactory_Factory(
      Provider<PrefsRepository> prefsRepositoryProvider,
      Provider<FilesRepository> filesRepositoryProvider,
      Provider<ResourceRepository> resourceRepositoryProvider) {
    this.prefsRepositoryProvider = prefsRepositoryProvider;
    this.filesRepositoryProvider = filesRepositoryProvider;
    this.resourceRepositoryProvider = resourceRepositoryProvider;
  }

  @Override
  public QuickAppsViewModel_AssistedFactory get() {
    // Passes the providers themselves, not their get() results, because the assisted factory's
    // constructor takes Provider arguments.
    return newInstance(prefsRepositoryProvider, filesRepositoryProvider, resourceRepositoryProvider);
  }

  public static QuickAppsViewModel_AssistedFactory_Factory create(
      Provider<PrefsRepository> prefsRepositoryProvider,
      Provider<FilesRepository> filesRepositoryProvider,
      Provider<ResourceRepository> resourceRepositoryProvider) {
    return new QuickAppsViewModel_AssistedFactory_Factory(prefsRepositoryProvider, filesRepositoryProvider, resourceRepositoryProvider);
  }

  public static QuickAppsViewModel_AssistedFactory newInstance(
      Provider<PrefsRepository> prefsRepositoryProvider,
      Provider<FilesRepository> filesRepositoryProvider,
      Provider<ResourceRepository> resourceRepositoryProvider) {
    // Argument order prefs, files, resource must match the assisted factory's constructor, since
    // all three parameters are distinct Provider types.
    return new QuickAppsViewModel_AssistedFactory(prefsRepositoryProvider, filesRepositoryProvider, resourceRepositoryProvider);
  }
}
