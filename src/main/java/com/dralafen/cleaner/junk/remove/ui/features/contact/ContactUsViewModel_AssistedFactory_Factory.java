/*
 * Dagger factory that produces ContactUsViewModel_AssistedFactory objects. It stores the two
 * repository providers and, on get, hands the providers themselves, not their values, to
 * newInstance, so the repositories are resolved only when the assisted factory later creates a
 * ViewModel.
 */
package com.dralafen.cleaner.junk.remove.ui.features.contact;

import com.dralafen.cleaner.junk.remove.data.repositories.RemoteRepository;
import com.dralafen.cleaner.junk.remove.data.repositories.ResourceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactUsViewModel_AssistedFactory_Factory implements Factory<ContactUsViewModel_AssistedFactory> {
  private final Provider<RemoteRepository> remoteRepositoryProvider;

  private final Provider<ResourceRepository> resourceRepositoryProvider;

  public ContactUsViewModel_AssistedFactory_Factory(
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<ResourceRepository> resourceRepositoryProvider) {
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.resourceRepositoryProvider = resourceRepositoryProvider;
  }

  @Override
  public ContactUsViewModel_AssistedFactory get() {
    // Each get returns a new assisted factory; nothing here caches it, so any sharing depends on
    // how the component holds this Factory.
    return newInstance(remoteRepositoryProvider, resourceRepositoryProvider);
  }

  public static ContactUsViewModel_AssistedFactory_Factory create(
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<ResourceRepository> resourceRepositoryProvider) {
    return new ContactUsViewModel_AssistedFactory_Factory(remoteRepositoryProvider, resourceRepositoryProvider);
  }

  /**
   * Static, so it can be called without an instance of this class.
   */
  public static ContactUsViewModel_AssistedFactory newInstance(
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<ResourceRepository> resourceRepositoryProvider) {
    return new ContactUsViewModel_AssistedFactory(remoteRepositoryProvider, resourceRepositoryProvider);
  }
}
