/*
 * Supplies a FilesRepository by passing a FilesDataSource, the type
 * FilesModule_ProvideFilesDataSourceFactory produces, to FilesModule's provideFilesRepository.
 * create stores the data source provider; get resolves it on each request and routes through the
 * static provide method, so direct callers and the factory share one null check.
 */
package com.dralafen.cleaner.junk.remove.di;

import com.dralafen.cleaner.junk.remove.data.local.FilesDataSource;
import com.dralafen.cleaner.junk.remove.data.repositories.FilesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FilesModule_ProvideFilesRepositoryFactory implements Factory<FilesRepository> {
  private final Provider<FilesDataSource> filesDataSourceProvider;

  public FilesModule_ProvideFilesRepositoryFactory(
      Provider<FilesDataSource> filesDataSourceProvider) {
    this.filesDataSourceProvider = filesDataSourceProvider;
  }

  @Override
  public FilesRepository get() {
    // The data source is resolved here, at request time, not when the factory is constructed.
    return provideFilesRepository(filesDataSourceProvider.get());
  }

  public static FilesModule_ProvideFilesRepositoryFactory create(
      Provider<FilesDataSource> filesDataSourceProvider) {
    return new FilesModule_ProvideFilesRepositoryFactory(filesDataSourceProvider);
  }

  public static FilesRepository provideFilesRepository(FilesDataSource filesDataSource) {
    // checkNotNull throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(FilesModule.INSTANCE.provideFilesRepository(filesDataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
