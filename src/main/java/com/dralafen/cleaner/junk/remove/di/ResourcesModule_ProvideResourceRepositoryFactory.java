/*
 * Turns a ResourceDataSource into a ResourceRepository for Dagger: get asks its provider for the
 * data source on every call, then passes it through ResourcesModule's provideResourceRepository,
 * whose result must not be null. Whether each get yields a fresh repository depends on the module
 * method and on how the provider passed in is scoped.
 */
package com.dralafen.cleaner.junk.remove.di;

import com.dralafen.cleaner.junk.remove.data.local.ResourceDataSource;
import com.dralafen.cleaner.junk.remove.data.repositories.ResourceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResourcesModule_ProvideResourceRepositoryFactory implements Factory<ResourceRepository> {
  private final Provider<ResourceDataSource> resourceDataSourceProvider;

  public ResourcesModule_ProvideResourceRepositoryFactory(
      Provider<ResourceDataSource> resourceDataSourceProvider) {
    this.resourceDataSourceProvider = resourceDataSourceProvider;
  }

  @Override
  public ResourceRepository get() {
    // The data source is fetched at call time, not when the factory is built, so creating the
    // factory creates nothing.
    return provideResourceRepository(resourceDataSourceProvider.get());
  }

  public static ResourcesModule_ProvideResourceRepositoryFactory create(
      Provider<ResourceDataSource> resourceDataSourceProvider) {
    return new ResourcesModule_ProvideResourceRepositoryFactory(resourceDataSourceProvider);
  }

  public static ResourceRepository provideResourceRepository(ResourceDataSource resourceDataSource) {
    // Rejects a null repository with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(ResourcesModule.INSTANCE.provideResourceRepository(resourceDataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
