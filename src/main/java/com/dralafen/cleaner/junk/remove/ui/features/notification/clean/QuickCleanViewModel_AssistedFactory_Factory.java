/*
 * Supplies QuickCleanViewModel_AssistedFactory objects to Dagger's graph. The four repository
 * providers are stored once at construction. get() passes the providers themselves, not their
 * values, to newInstance, so no repository is resolved until the assisted factory's own create
 * runs. create builds this Dagger factory, and newInstance builds the assisted factory directly
 * without the Factory wrapper.
 */
package com.dralafen.cleaner.junk.remove.ui.features.notification.clean;

import com.dralafen.cleaner.junk.remove.data.repositories.ApplicationsRepository;
import com.dralafen.cleaner.junk.remove.data.repositories.FilesRepository;
import com.dralafen.cleaner.junk.remove.data.repositories.PrefsRepository;
import com.dralafen.cleaner.junk.remove.data.repositories.ResourceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuickCleanViewModel_AssistedFactory_Factory implements Factory<QuickCleanViewModel_AssistedFactory> {
  private final Provider<PrefsRepository> prefsRepositoryProvider;

  private final Provider<FilesRepository> filesRepositoryProvider;

  private final Provider<ApplicationsRepository> applicationsRepositoryProvider;

  private final Provider<ResourceRepository> resourceRepositoryProvider;

  public QuickCleanViewModel_AssistedFactory_Factory(
      Provider<PrefsRepository> prefsRepositoryProvider,
      Provider<FilesRepository> filesRepositoryProvider,
      Provider<ApplicationsRepository> applicationsRepositoryProvider,
      Provider<ResourceRepository> resourceRepositoryProvider) {
    this.prefsRepositoryProvider = prefsRepositoryProvider;
    this.filesRepositoryProvider = filesRepositoryProvider;
    this.applicationsRepositoryProvider = applicationsRepositoryProvider;
    this.resourceRepositoryProvider = resourceRepositoryProvider;
  }

  @Override
  public QuickCleanViewModel_AssistedFactory get() {
    // Each call returns a new assisted factory because nothing is cached here, so any sharing
    // depends on how the caller scopes this Factory.
    return newInstance(prefsRepositoryProvider, filesRepositoryProvider, applicationsRepositoryProvider, resourceRepositoryProvider);
  }

  /**
   * Static entry point that is used in place of the constructor and only wraps the four providers.
   */
  public static QuickCleanViewModel_AssistedFactory_Factory create(
      Provider<PrefsRepository> prefsRepositoryProvider,
      Provider<FilesRepository> filesRepositoryProvider,
      Provider<ApplicationsRepository> applicationsRepositoryProvider,
      Provider<ResourceRepository> resourceRepositoryProvider) {
    return new QuickCleanViewModel_AssistedFactory_Factory(prefsRepositoryProvider, filesRepositoryProvider, applicationsRepositoryProvider, resourceRepositoryProvider);
  }

  /**
   * The providers pass through unchanged, so the argument order must match the assisted factory's
   * constructor: prefs, files, applications, resources. Swapping two of them would still compile
   * only where the types agree, which none here do.
   */
  public static QuickCleanViewModel_AssistedFactory newInstance(
      Provider<PrefsRepository> prefsRepositoryProvider,
      Provider<FilesRepository> filesRepositoryProvider,
      Provider<ApplicationsRepository> applicationsRepositoryProvider,
      Provider<ResourceRepository> resourceRepositoryProvider) {
    return new QuickCleanViewModel_AssistedFactory(prefsRepositoryProvider, filesRepositoryProvider, applicationsRepositoryProvider, resourceRepositoryProvider);
  }
}
