/*
 * Supplies a MemoryRepository from a MemoryDataSource, the type
 * MemoryModule_ProvideMemoryDataSourceFactory produces, through MemoryModule's
 * provideMemoryRepository. create captures the data source provider; get resolves it on each call
 * and uses the static provide method, which callers already holding a data source can call
 * directly.
 */
package com.dralafen.cleaner.junk.remove.di;

import com.dralafen.cleaner.junk.remove.data.local.MemoryDataSource;
import com.dralafen.cleaner.junk.remove.data.repositories.MemoryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MemoryModule_ProvideMemoryRepositoryFactory implements Factory<MemoryRepository> {
  private final Provider<MemoryDataSource> memoryDataSourceProvider;

  public MemoryModule_ProvideMemoryRepositoryFactory(
      Provider<MemoryDataSource> memoryDataSourceProvider) {
    this.memoryDataSourceProvider = memoryDataSourceProvider;
  }

  @Override
  public MemoryRepository get() {
    // Resolving the provider here keeps the MemoryDataSource binding untouched until a repository
    // is actually requested.
    return provideMemoryRepository(memoryDataSourceProvider.get());
  }

  public static MemoryModule_ProvideMemoryRepositoryFactory create(
      Provider<MemoryDataSource> memoryDataSourceProvider) {
    return new MemoryModule_ProvideMemoryRepositoryFactory(memoryDataSourceProvider);
  }

  public static MemoryRepository provideMemoryRepository(MemoryDataSource memoryDataSource) {
    // A null repository from the module throws a NullPointerException with this message instead of
    // reaching an injection site.
    return Preconditions.checkNotNull(MemoryModule.INSTANCE.provideMemoryRepository(memoryDataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
