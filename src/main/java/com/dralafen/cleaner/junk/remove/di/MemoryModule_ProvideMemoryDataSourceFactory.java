/*
 * Supplies a MemoryDataSource by resolving a Context and passing it to MemoryModule's
 * provideMemoryDataSource. create wires the Context provider, and get performs the lookup and the
 * module call on each request through the static method, which rejects a null result.
 */
package com.dralafen.cleaner.junk.remove.di;

import android.content.Context;

import com.dralafen.cleaner.junk.remove.data.local.MemoryDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MemoryModule_ProvideMemoryDataSourceFactory implements Factory<MemoryDataSource> {
  private final Provider<Context> contextProvider;

  public MemoryModule_ProvideMemoryDataSourceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MemoryDataSource get() {
    // The Context is resolved only here, when a MemoryDataSource is requested.
    return provideMemoryDataSource(contextProvider.get());
  }

  public static MemoryModule_ProvideMemoryDataSourceFactory create(
      Provider<Context> contextProvider) {
    return new MemoryModule_ProvideMemoryDataSourceFactory(contextProvider);
  }

  public static MemoryDataSource provideMemoryDataSource(Context context) {
    // If the module returns null, this throws a NullPointerException carrying the message.
    return Preconditions.checkNotNull(MemoryModule.INSTANCE.provideMemoryDataSource(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
