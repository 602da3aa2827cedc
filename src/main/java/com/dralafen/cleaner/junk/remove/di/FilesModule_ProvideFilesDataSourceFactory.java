/*
 * Supplies a FilesDataSource from FilesModule's provideFilesDataSource, which takes no
 * dependencies. The factory therefore has no fields, and create hands back one shared instance
 * instead of building a new one.
 */
package com.dralafen.cleaner.junk.remove.di;

import com.dralafen.cleaner.junk.remove.data.local.FilesDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FilesModule_ProvideFilesDataSourceFactory implements Factory<FilesDataSource> {
  @Override
  public FilesDataSource get() {
    return provideFilesDataSource();
  }

  public static FilesModule_ProvideFilesDataSourceFactory create() {
    // InstanceHolder is initialized by the JVM on first access, so the shared factory is created
    // lazily, exactly once, under class initialization locking.
    return InstanceHolder.INSTANCE;
  }

  public static FilesDataSource provideFilesDataSource() {
    // A null data source from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(FilesModule.INSTANCE.provideFilesDataSource(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final FilesModule_ProvideFilesDataSourceFactory INSTANCE = new FilesModule_ProvideFilesDataSourceFactory();
  }
}
