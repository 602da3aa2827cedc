/*
 * Supplies a RemoteDataSource by passing a RemoteService to RemoteModule's provideAdsDataSource.
 * create stores the service provider, and get resolves it and calls the static method, which
 * applies the null check for the factory path and for direct callers alike.
 */
package com.dralafen.cleaner.junk.remove.di;

import com.dralafen.cleaner.junk.remove.data.remote.RemoteDataSource;
import com.dralafen.cleaner.junk.remove.data.remote.RemoteService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteModule_ProvideAdsDataSourceFactory implements Factory<RemoteDataSource> {
  private final Provider<RemoteService> serviceProvider;

  public RemoteModule_ProvideAdsDataSourceFactory(Provider<RemoteService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public RemoteDataSource get() {
    // The RemoteService is fetched from its provider only when a data source is requested.
    return provideAdsDataSource(serviceProvider.get());
  }

  public static RemoteModule_ProvideAdsDataSourceFactory create(
      Provider<RemoteService> serviceProvider) {
    return new RemoteModule_ProvideAdsDataSourceFactory(serviceProvider);
  }

  public static RemoteDataSource provideAdsDataSource(RemoteService service) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(RemoteModule.INSTANCE.provideAdsDataSource(service),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
