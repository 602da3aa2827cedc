/*
 * Supplies a Retrofit instance from an OkHttpClient and a Gson, the client being the type
 * AppModule_ProvideOkHttpFactory produces. create stores both providers; get resolves them and
 * passes them to AppModule's provideRetrofit through the static method, which rejects a null
 * result.
 */
package com.dralafen.cleaner.junk.remove.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AppModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public AppModule_ProvideRetrofitFactory(Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Arguments are evaluated left to right, so the client provider is queried before the Gson
    // provider.
    return provideRetrofit(clientProvider.get(), gsonProvider.get());
  }

  public static AppModule_ProvideRetrofitFactory create(Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    return new AppModule_ProvideRetrofitFactory(clientProvider, gsonProvider);
  }

  public static Retrofit provideRetrofit(OkHttpClient client, Gson gson) {
    // A null Retrofit from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(AppModule.INSTANCE.provideRetrofit(client, gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
