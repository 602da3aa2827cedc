/*
 * Supplies QuickFanViewModel_AssistedFactory objects to Dagger's graph. It stores three repository
 * providers and forwards the providers themselves to the assisted factory, so repositories are
 * resolved only later, when a view model is created. create builds this Dagger factory, and
 * newInstance builds the assisted factory directly.
 */
package com.dralafen.cleaner.junk.remove.ui.features.notification.fan;

import com.dralafen.cleaner.junk.remove.data.repositories.ApplicationsRepository;
import com.dralafen.cleaner.junk.remove.data.repositories.PrefsRepository;
import com.dralafen.cleaner.junk.remove.data.repositories.ResourceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuickFanViewModel_AssistedFactory_Factory implements Factory<QuickFanViewModel_AssistedFactory> {
  private final Provider<PrefsRepository> prefsRepositoryProvider;

  private final Provider<ApplicationsRepository> applicationsRepositoryProvider;

  private final Provider<ResourceRepository> resourceRepositoryProvider;

  public QuickFanViewModel_AssistedFactory_Factory(
      Provider<PrefsRepository> prefsRepositoryProvider,
      Provider<ApplicationsRepository> applicationsRepositoryProvider,
      Provider<ResourceRepository> resourceRepositoryProvider) {
    this.prefsRepositoryProvider = prefsRepositoryProvider;
    this.applicationsRepositoryProvider = applicationsRepositoryProvider;
    this.resourceRepositoryProvider = resourceRepositoryProvider;
  }

  @Override
  public QuickFanViewModel_AssistedFactory get() {
    // A new assisted factory is returned on every call because no instance is cached here.
    return newInstance(prefsRepositoryProvider, applicationsRepositoryProvider, resourceRepositoryProvider);
  }

  /**
   * Static entry point used instead of the constructor; it only wraps the three providers.
   */
  public static QuickFanViewModel_AssistedFactory_Factory create(
      Provider<PrefsRepository> prefsRepositoryProvider,
      Provider<ApplicationsRepository> applicationsRepositoryProvider,
      Provider<ResourceRepository> resourceRepositoryProvider) {
    return new QuickFanViewModel_AssistedFactory_Factory(prefsRepositoryProvider, applicationsRepositoryProvider, resourceRepositoryProvider);
  }

  /**
   * The providers are forwarded as they are, so their order must match the assisted factory's
   * constructor: prefs, applications, resources.
   */
  public static QuickFanViewModel_AssistedFactory newInstance(
      Provider<PrefsRepository> prefsRepositoryProvider,
      Provider<ApplicationsRepository> applicationsRepositoryProvider,
      Provider<ResourceRepository> resourceRepositoryProvider) {
    return new QuickFanViewModel_AssistedFactory(prefsRepositoryProvider, applicationsRepositoryProvider, resourceRepositoryProvider);
  }
}
