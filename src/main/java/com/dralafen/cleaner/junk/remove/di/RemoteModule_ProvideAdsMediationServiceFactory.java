/*
 * Supplies an AdsMediationService built from a RemoteRepository, a PrefsRepository and an
 * EventLogger by RemoteModule's provideAdsMediationService. The repository types match what
 * RemoteModule_ProvideAdsRepositoryFactory and AppModule_ProvidePrefsRepositoryFactory produce,
 * and the logger matches AppModule_ProvideEventLoggerFactory. create wires the three providers,
 * and get resolves them and calls the static method, which applies the null check.
 */
package com.dralafen.cleaner.junk.remove.di;

import com.dralafen.cleaner.junk.remove.data.repositories.PrefsRepository;
import com.dralafen.cleaner.junk.remove.data.repositories.RemoteRepository;
import com.dralafen.cleaner.junk.remove.utils.AdsMediationService;
import com.dralafen.cleaner.junk.remove.utils.EventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteModule_ProvideAdsMediationServiceFactory implements Factory<AdsMediationService> {
  /**
   * The three providers are held without being queried, so constructing the factory resolves none
   * of its dependencies.
   */
  private final Provider<RemoteRepository> remoteRepositoryProvider;

  private final Provider<PrefsRepository> prefsRepositoryProvider;

  private final Provider<EventLogger> loggerProvider;

  public RemoteModule_ProvideAdsMediationServiceFactory(
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<PrefsRepository> prefsRepositoryProvider, Provider<EventLogger> loggerProvider) {
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.prefsRepositoryProvider = prefsRepositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AdsMediationService get() {
    // Arguments are evaluated left to right, so each request resolves the RemoteRepository, then
    // the PrefsRepository, then the EventLogger, before the module runs.
    return provideAdsMediationService(remoteRepositoryProvider.get(), prefsRepositoryProvider.get(), loggerProvider.get());
  }

  public static RemoteModule_ProvideAdsMediationServiceFactory create(
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<PrefsRepository> prefsRepositoryProvider, Provider<EventLogger> loggerProvider) {
    return new RemoteModule_ProvideAdsMediationServiceFactory(remoteRepositoryProvider, prefsRepositoryProvider, loggerProvider);
  }

  public static AdsMediationService provideAdsMediationService(RemoteRepository remoteRepository,
      PrefsRepository prefsRepository, EventLogger logger) {
    // A null service from the module throws a NullPointerException with this message; the static
    // method also serves callers already holding all three dependencies.
    return Preconditions.checkNotNull(RemoteModule.INSTANCE.provideAdsMediationService(remoteRepository, prefsRepository, logger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
