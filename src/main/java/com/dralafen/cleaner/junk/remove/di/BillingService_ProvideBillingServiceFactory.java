/*
 * Supplies a utils.BillingService to the Dagger graph by resolving a PrefsRepository and a
 * RemoteRepository and passing both to the provideBillingService method of this package's
 * BillingService module. create wires the two providers; get resolves them and goes through the
 * static method, which also lets callers holding both repositories build the service directly and
 * applies the same null check.
 */
package com.dralafen.cleaner.junk.remove.di;

import com.dralafen.cleaner.junk.remove.data.repositories.PrefsRepository;
import com.dralafen.cleaner.junk.remove.data.repositories.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

// The module in this package shares its simple name with the provided utils.BillingService type.
public final class BillingService_ProvideBillingServiceFactory
    implements Factory<com.dralafen.cleaner.junk.remove.utils.BillingService> {
  /**
   * Resolved only inside get, so the preferences binding is not touched when the factory is
   * constructed.
   */
  private final Provider<PrefsRepository> prefsRepositoryProvider;

  private final Provider<RemoteRepository> remoteRepositoryProvider;

  public BillingService_ProvideBillingServiceFactory(
      Provider<PrefsRepository> prefsRepositoryProvider,
      Provider<RemoteRepository> remoteRepositoryProvider) {
    this.prefsRepositoryProvider = prefsRepositoryProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
  }

  @Override
  public com.dralafen.cleaner.junk.remove.utils.BillingService get() {
    // Java evaluates the arguments left to right, so the PrefsRepository is resolved before the
    // RemoteRepository.
    return provideBillingService(prefsRepositoryProvider.get(), remoteRepositoryProvider.get());
  }

  public static BillingService_ProvideBillingServiceFactory create(
      Provider<PrefsRepository> prefsRepositoryProvider,
      Provider<RemoteRepository> remoteRepositoryProvider) {
    return new BillingService_ProvideBillingServiceFactory(prefsRepositoryProvider, remoteRepositoryProvider);
  }

  public static com.dralafen.cleaner.junk.remove.utils.BillingService provideBillingService(
      PrefsRepository prefsRepository, RemoteRepository remoteRepository) {
    // The simple name BillingService resolves to this package's module class, because the utils
    // type is not imported and is always written out in full; a null result throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(BillingService.INSTANCE.provideBillingService(prefsRepository, remoteRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
