/*
 * Supplies a RemoteRepository by combining a RemoteDataSource and an AdsLocalDataSource in
 * RemoteModule's provideAdsRepository. Those inputs are the types
 * RemoteModule_ProvideAdsDataSourceFactory and RemoteModule_ProvideAdsLocalDataSourceFactory
 * produce. create captures both providers, and get resolves them on each request and goes through
 * the static method, which rejects a null repository.
 */
package com.dralafen.cleaner.junk.remove.di;

import com.dralafen.cleaner.junk.remove.data.local.AdsLocalDataSource;
import com.dralafen.cleaner.junk.remove.data.remote.RemoteDataSource;
import com.dralafen.cleaner.junk.remove.data.repositories.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteModule_ProvideAdsRepositoryFactory implements Factory<RemoteRepository> {
  /**
   * The data source providers are stored unresolved; get queries them only when a repository is
   * requested.
   */
  private final Provider<RemoteDataSource> dataSourceProvider;

  private final Provider<AdsLocalDataSource> localDataSourceProvider;

  public RemoteModule_ProvideAdsRepositoryFactory(Provider<RemoteDataSource> dataSourceProvider,
      Provider<AdsLocalDataSource> localDataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public RemoteRepository get() {
    // Java evaluates left to right, so the RemoteDataSource is resolved before the
    // AdsLocalDataSource.
    return provideAdsRepository(dataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static RemoteModule_ProvideAdsRepositoryFactory create(
      Provider<RemoteDataSource> dataSourceProvider,
      Provider<AdsLocalDataSource> localDataSourceProvider) {
    return new RemoteModule_ProvideAdsRepositoryFactory(dataSourceProvider, localDataSourceProvider);
  }

  public static RemoteRepository provideAdsRepository(RemoteDataSource dataSource,
      AdsLocalDataSource localDataSource) {
    // checkNotNull throws a NullPointerException carrying this message if the module returns null,
    // so no null RemoteRepository is injected.
    return Preconditions.checkNotNull(RemoteModule.INSTANCE.provideAdsRepository(dataSource, localDataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
