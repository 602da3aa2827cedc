/*
 * Supplies MainViewModel_AssistedFactory objects to Dagger's graph. The three repository providers
 * are captured once, through the constructor or the static create. Every get() passes those same
 * providers to newInstance, which returns a new factory each time. The providers are forwarded
 * without being resolved, so no repository is built in this class.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main;

import com.dralafen.cleaner.junk.remove.data.repositories.MemoryRepository;
import com.dralafen.cleaner.junk.remove.data.repositories.PrefsRepository;
import com.dralafen.cleaner.junk.remove.data.repositories.ResourceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_AssistedFactory_Factory implements Factory<MainViewModel_AssistedFactory> {
  private final Provider<MemoryRepository> memoryRepositoryProvider;

  private final Provider<PrefsRepository> prefsRepositoryProvider;

  private final Provider<ResourceRepository> resourceRepositoryProvider;

  public MainViewModel_AssistedFactory_Factory(Provider<MemoryRepository> memoryRepositoryProvider,
      Provider<PrefsRepository> prefsRepositoryProvider,
      Provider<ResourceRepository> resourceRepositoryProvider) {
    this.memoryRepositoryProvider = memoryRepositoryProvider;
    this.prefsRepositoryProvider = prefsRepositoryProvider;
    this.resourceRepositoryProvider = resourceRepositoryProvider;
  }

  @Override
  public MainViewModel_AssistedFactory get() {
    // Passes the Provider objects rather than their values, because the target factory stores
    // providers and resolves them itself in create. As a result, every factory returned shares the
    // same three providers.
    return newInstance(memoryRepositoryProvider, prefsRepositoryProvider, resourceRepositoryProvider);
  }

  public static MainViewModel_AssistedFactory_Factory create(
      Provider<MemoryRepository> memoryRepositoryProvider,
      Provider<PrefsRepository> prefsRepositoryProvider,
      Provider<ResourceRepository> resourceRepositoryProvider) {
    return new MainViewModel_AssistedFactory_Factory(memoryRepositoryProvider, prefsRepositoryProvider, resourceRepositoryProvider);
  }

  /**
   * Static, so code that already holds providers can build the factory without an instance of this
   * class. Nothing is cached, and each call gives a new object.
   */
  public static MainViewModel_AssistedFactory newInstance(
      Provider<MemoryRepository> memoryRepositoryProvider,
      Provider<PrefsRepository> prefsRepositoryProvider,
      Provider<ResourceRepository> resourceRepositoryProvider) {
    return new MainViewModel_AssistedFactory(memoryRepositoryProvider, prefsRepositoryProvider, resourceRepositoryProvider);
  }
}
