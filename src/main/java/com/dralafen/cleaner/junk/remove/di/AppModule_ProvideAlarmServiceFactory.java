/*
 * Supplies an AlarmService to the Dagger graph by taking a Context and a PrefsRepository from
 * their providers and passing both to AppModule's provideAlarmService. The graph calls create once
 * to wire the providers, then calls get for each request. The static provideAlarmService lets code
 * that already holds both dependencies skip the factory instance.
 */
package com.dralafen.cleaner.junk.remove.di;

import android.content.Context;

import com.dralafen.cleaner.junk.remove.data.repositories.PrefsRepository;
import com.dralafen.cleaner.junk.remove.utils.AlarmService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAlarmServiceFactory implements Factory<AlarmService> {
  private final Provider<Context> contextProvider;

  private final Provider<PrefsRepository> prefsRepositoryProvider;

  public AppModule_ProvideAlarmServiceFactory(Provider<Context> contextProvider,
      Provider<PrefsRepository> prefsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.prefsRepositoryProvider = prefsRepositoryProvider;
  }

  @Override
  public AlarmService get() {
    // Java evaluates arguments left to right, so the Context provider is queried before the
    // PrefsRepository provider on every call.
    return provideAlarmService(contextProvider.get(), prefsRepositoryProvider.get());
  }

  public static AppModule_ProvideAlarmServiceFactory create(Provider<Context> contextProvider,
      Provider<PrefsRepository> prefsRepositoryProvider) {
    return new AppModule_ProvideAlarmServiceFactory(contextProvider, prefsRepositoryProvider);
  }

  public static AlarmService provideAlarmService(Context context,
      PrefsRepository prefsRepository) {
    // A null from the module becomes a NullPointerException with this message, so no null
    // AlarmService reaches an injection site.
    return Preconditions.checkNotNull(AppModule.INSTANCE.provideAlarmService(context, prefsRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
