/*
 * Supplies a PrefsRepository by passing a PrefsDataSource, the type
 * AppModule_ProvidePrefsDataSourceFactory produces, to AppModule's providePrefsRepository. create
 * stores the provider, and get resolves it and goes through the static provide method, so both
 * paths share the same null check.
 */
package com.dralafen.cleaner.junk.remove.di;

import com.dralafen.cleaner.junk.remove.data.local.PrefsDataSource;
import com.dralafen.cleaner.junk.remove.data.repositories.PrefsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePrefsRepositoryFactory implements Factory<PrefsRepository> {
  private final Provider<PrefsDataSource> prefsDataSourceProvider;

  public AppModule_ProvidePrefsRepositoryFactory(
      Provider<PrefsDataSource> prefsDataSourceProvider) {
    this.prefsDataSourceProvider = prefsDataSourceProvider;
  }

  @Override
  public PrefsRepository get() {
    // The data source is fetched from its provider at request time, not when the factory is built.
    return providePrefsRepository(prefsDataSourceProvider.get());
  }

  public static AppModule_ProvidePrefsRepositoryFactory create(
      Provider<PrefsDataSource> prefsDataSourceProvider) {
    return new AppModule_ProvidePrefsRepositoryFactory(prefsDataSourceProvider);
  }

  public static PrefsRepository providePrefsRepository(PrefsDataSource prefsDataSource) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(AppModule.INSTANCE.providePrefsRepository(prefsDataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
