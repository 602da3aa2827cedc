/*
 * Supplies a PrefsDataSource built from SharedPreferences through AppModule's
 * providePrefsDataSource. create captures the SharedPreferences provider, and get resolves it and
 * calls the static provide method, which checks the result for null. Callers holding
 * SharedPreferences can call providePrefsDataSource directly.
 */
package com.dralafen.cleaner.junk.remove.di;

import android.content.SharedPreferences;

import com.dralafen.cleaner.junk.remove.data.local.PrefsDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePrefsDataSourceFactory implements Factory<PrefsDataSource> {
  /**
   * Queried only inside get, so nothing is resolved when the factory is constructed.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AppModule_ProvidePrefsDataSourceFactory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PrefsDataSource get() {
    return providePrefsDataSource(sharedPreferencesProvider.get());
  }

  public static AppModule_ProvidePrefsDataSourceFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AppModule_ProvidePrefsDataSourceFactory(sharedPreferencesProvider);
  }

  public static PrefsDataSource providePrefsDataSource(SharedPreferences sharedPreferences) {
    // A null result from the module throws a NullPointerException carrying this message instead of
    // being injected.
    return Preconditions.checkNotNull(AppModule.INSTANCE.providePrefsDataSource(sharedPreferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
