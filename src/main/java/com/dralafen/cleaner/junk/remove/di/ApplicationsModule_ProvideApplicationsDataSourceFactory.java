/*
 * Supplies an ApplicationsDataSource by resolving a Context and passing it to ApplicationsModule's
 * provideApplicationsDataSource. create wires the Context provider; get does the lookup and module
 * call on each request, through the static method that also serves callers already holding a
 * Context.
 */
package com.dralafen.cleaner.junk.remove.di;

import android.content.Context;

import com.dralafen.cleaner.junk.remove.data.local.ApplicationsDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationsModule_ProvideApplicationsDataSourceFactory implements Factory<ApplicationsDataSource> {
  private final Provider<Context> contextProvider;

  public ApplicationsModule_ProvideApplicationsDataSourceFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ApplicationsDataSource get() {
    // The Context is taken from the provider only here, when a data source is requested.
    return provideApplicationsDataSource(contextProvider.get());
  }

  public static ApplicationsModule_ProvideApplicationsDataSourceFactory create(
      Provider<Context> contextProvider) {
    return new ApplicationsModule_ProvideApplicationsDataSourceFactory(contextProvider);
  }

  public static ApplicationsDataSource provideApplicationsDataSource(Context context) {
    // If the module returns null, this throws a NullPointerException with the given message.
    return Preconditions.checkNotNull(ApplicationsModule.INSTANCE.provideApplicationsDataSource(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
