/*
 * Supplies the RemoteService binding to Dagger: get pulls a Retrofit from the injected provider
 * and hands it to RemoteModule's provideAdsService. The static provideAdsService wraps that call
 * in a null check, so a null result throws here instead of reaching the classes that depend on
 * RemoteService.
 */
package com.dralafen.cleaner.junk.remove.di;

import com.dralafen.cleaner.junk.remove.data.remote.RemoteService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RemoteModule_ProvideAdsServiceFactory implements Factory<RemoteService> {
  /**
   * Held as a provider rather than a Retrofit, so a Retrofit is requested only when get runs.
   */
  private final Provider<Retrofit> retrofitProvider;

  public RemoteModule_ProvideAdsServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RemoteService get() {
    return provideAdsService(retrofitProvider.get());
  }

  public static RemoteModule_ProvideAdsServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new RemoteModule_ProvideAdsServiceFactory(retrofitProvider);
  }

  public static RemoteService provideAdsService(Retrofit retrofit) {
    // A null from the module method throws a NullPointerException carrying this message.
    return Preconditions.checkNotNull(RemoteModule.INSTANCE.provideAdsService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
