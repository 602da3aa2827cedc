/*
 * Builds the OkHttpClient binding: create stores the Context provider, and get resolves a Context
 * and passes it to AppModule's provideOkHttp.
 */
package com.dralafen.cleaner.junk.remove.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideOkHttpFactory implements Factory<OkHttpClient> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideOkHttpFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttp(contextProvider.get());
  }

  public static AppModule_ProvideOkHttpFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideOkHttpFactory(contextProvider);
  }

  public static OkHttpClient provideOkHttp(Context context) {
    // A null client from the module fails here with a NullPointerException rather than being
    // handed to whatever consumes the OkHttpClient.
    return Preconditions.checkNotNull(AppModule.INSTANCE.provideOkHttp(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
