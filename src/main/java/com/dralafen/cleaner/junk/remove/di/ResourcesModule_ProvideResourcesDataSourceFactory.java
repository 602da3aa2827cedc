/*
 * Builds the ResourceDataSource binding from an Android Context: get fetches the Context from its
 * provider and passes it to ResourcesModule's provideResourcesDataSource. The static method can
 * also be called directly with a Context, which skips the provider.
 */
package com.dralafen.cleaner.junk.remove.di;

import android.content.Context;

import com.dralafen.cleaner.junk.remove.data.local.ResourceDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResourcesModule_ProvideResourcesDataSourceFactory implements Factory<ResourceDataSource> {
  private final Provider<Context> contextProvider;

  public ResourcesModule_ProvideResourcesDataSourceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceDataSource get() {
    // A new call to the module method happens on every get, unless the provider using this factory
    // caches the result.
    return provideResourcesDataSource(contextProvider.get());
  }

  public static ResourcesModule_ProvideResourcesDataSourceFactory create(
      Provider<Context> contextProvider) {
    return new ResourcesModule_ProvideResourcesDataSourceFactory(contextProvider);
  }

  public static ResourceDataSource provideResourcesDataSource(Context context) {
    // A null data source fails here rather than later at its first use.
    return Preconditions.checkNotNull(ResourcesModule.INSTANCE.provideResourcesDataSource(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
