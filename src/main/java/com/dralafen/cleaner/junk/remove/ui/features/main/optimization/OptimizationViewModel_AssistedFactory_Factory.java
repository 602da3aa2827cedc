/*
 * Supplies OptimizationViewModel_AssistedFactory objects to the dependency graph. The three
 * repository providers given to the constructor or to create are stored as they are and passed
 * straight through newInstance into the assisted factory, so no repository is resolved by this
 * class; resolution happens later, each time the assisted factory's create runs. get builds a new
 * assisted factory on every call, since nothing here caches the result.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.optimization;

import com.dralafen.cleaner.junk.remove.data.repositories.ApplicationsRepository;
import com.dralafen.cleaner.junk.remove.data.repositories.PrefsRepository;
import com.dralafen.cleaner.junk.remove.data.repositories.ResourceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OptimizationViewModel_AssistedFactory_Factory implements Factory<OptimizationViewModel_AssistedFactory> {
  /**
   * Passed on unresolved to each assisted factory this class builds.
   */
  private final Provider<PrefsRepository> prefsRepositoryProvider;

  private final Provider<ApplicationsRepository> applicationsRepositoryProvider;

  private final Provider<ResourceRepository> resourceRepositoryProvider;

  public OptimizationViewModel_AssistedFactory_Factory(
      Provider<PrefsRepository> prefsRepositoryProvider,
      Provider<ApplicationsRepository> applicationsRepositoryProvider,
      Provider<ResourceRepository> resourceRepositoryProvider) {
    this.prefsRepositoryProvider = prefsRepositoryProvider;
    this.applicationsRepositoryProvider = applicationsRepositoryProvider;
    this.resourceRepositoryProvider = resourceRepositoryProvider;
  }

  @Override
  public OptimizationViewModel_AssistedFactory get() {
    // Every call returns a fresh assisted factory sharing the same three providers; any reuse must
    // come from the caller.
    return newInstance(prefsRepositoryProvider, applicationsRepositoryProvider, resourceRepositoryProvider);
  }

  /**
   * Static entry point equivalent to calling the constructor with the same three providers.
   */
  public static OptimizationViewModel_AssistedFactory_Factory create(
      Provider<PrefsRepository> prefsRepositoryProvider,
      Provider<ApplicationsRepository> applicationsRepositoryProvider,
      Provider<ResourceRepository> resourceRepositoryProvider) {
    return new OptimizationViewModel_AssistedFactory_Factory(prefsRepositoryProvider, applicationsRepositoryProvider, resourceRepositoryProvider);
  }

  /**
   * Forwards the providers themselves, not provider.get() results, so calling this method performs
   * no repository lookup and cannot fail on a missing repository.
   */
  public static OptimizationViewModel_AssistedFactory newInstance(
      Provider<PrefsRepository> prefsRepository,
      Provider<ApplicationsRepository> applicationsRepository,
      Provider<ResourceRepository> resourceRepository) {
    return new OptimizationViewModel_AssistedFactory(prefsRepository, applicationsRepository, resourceRepository);
  }
}
