/*
 * Supplies an ApplicationsRepository from an ApplicationsDataSource, the type
 * ApplicationsModule_ProvideApplicationsDataSourceFactory produces, via ApplicationsModule's
 * provideApplicationsRepository. create captures the data source provider, and get resolves it and
 * calls the static provide method, so both the factory path and direct callers go through one null
 * check.
 */
package com.dralafen.cleaner.junk.remove.di;

import com.dralafen.cleaner.junk.remove.data.local.ApplicationsDataSource;
import com.dralafen.cleaner.junk.remove.data.repositories.ApplicationsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationsModule_ProvideApplicationsRepositoryFactory implements Factory<ApplicationsRepository> {
  private final Provider<ApplicationsDataSource> applicationsDataSourceProvider;

  public ApplicationsModule_ProvideApplicationsRepositoryFactory(
      Provider<ApplicationsDataSource> applicationsDataSourceProvider) {
    this.applicationsDataSourceProvider = applicationsDataSourceProvider;
  }

  @Override
  public ApplicationsRepository get() {
    // The data source is resolved at request time, so constructing this factory does not touch the
    // ApplicationsDataSource binding.
    return provideApplicationsRepository(applicationsDataSourceProvider.get());
  }

  public static ApplicationsModule_ProvideApplicationsRepositoryFactory create(
      Provider<ApplicationsDataSource> applicationsDataSourceProvider) {
    return new ApplicationsModule_ProvideApplicationsRepositoryFactory(applicationsDataSourceProvider);
  }

  public static ApplicationsRepository provideApplicationsRepository(
      ApplicationsDataSource applicationsDataSource) {
    // A null repository from the module is turned into a NullPointerException carrying this
    // message, rather than being injected.
    return Preconditions.checkNotNull(ApplicationsModule.INSTANCE.provideApplicationsRepository(applicationsDataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
