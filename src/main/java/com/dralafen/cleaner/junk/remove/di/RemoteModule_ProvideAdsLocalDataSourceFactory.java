/*
 * Supplies an AdsLocalDataSource built from SharedPreferences and a Gson instance by
 * RemoteModule's provideAdsLocalDataSource. create captures both providers; get resolves them on
 * each request and passes them through the static provide method, which callers already holding
 * both objects can use directly and which rejects a null result.
 */
package com.dralafen.cleaner.junk.remove.di;

import android.content.SharedPreferences;

import com.dralafen.cleaner.junk.remove.data.local.AdsLocalDataSource;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteModule_ProvideAdsLocalDataSourceFactory implements Factory<AdsLocalDataSource> {
  /**
   * Neither provider is queried at construction; both are resolved only inside get.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  public RemoteModule_ProvideAdsLocalDataSourceFactory(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AdsLocalDataSource get() {
    // Java evaluates the arguments left to right, so SharedPreferences is resolved before Gson on
    // every call.
    return provideAdsLocalDataSource(sharedPreferencesProvider.get(), gsonProvider.get());
  }

  public static RemoteModule_ProvideAdsLocalDataSourceFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    return new RemoteModule_ProvideAdsLocalDataSourceFactory(sharedPreferencesProvider, gsonProvider);
  }

  public static AdsLocalDataSource provideAdsLocalDataSource(SharedPreferences sharedPreferences,
      Gson gson) {
    // If the module returns null, this throws a NullPointerException carrying the message rather
    // than handing null to a consumer.
    return Preconditions.checkNotNull(RemoteModule.INSTANCE.provideAdsLocalDataSource(sharedPreferences, gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
