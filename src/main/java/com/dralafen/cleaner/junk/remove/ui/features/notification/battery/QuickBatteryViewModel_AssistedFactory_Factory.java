/*
 * Produces QuickBatteryViewModel_AssistedFactory objects under Dagger's Factory contract. create
 * wraps the prefs, applications and resource repository providers. get then calls newInstance,
 * which builds a new assisted factory from the same providers each time it is called. Since only
 * providers travel through here, no repository is obtained until the assisted factory's create
 * runs. newInstance is static so code already holding the providers can build the assisted factory
 * without this wrapper.
 */
package com.dralafen.cleaner.junk.remove.ui.features.notification.battery;

import com.dralafen.cleaner.junk.remove.data.repositories.ApplicationsRepository;
import com.dralafen.cleaner.junk.remove.data.repositories.PrefsRepository;
import com.dralafen.cleaner.junk.remove.data.repositories.ResourceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuickBatteryViewModel_AssistedFactory_Factory implements Factory<QuickBatteryViewModel_AssistedFactory> {
  private final Provider<PrefsRepository> prefsRepositoryProvider;

  private final Provider<ApplicationsRepository> applicationsRepositoryProvider;

  private final Provider<ResourceRepository> resourceRepositoryProvider;

  public QuickBatteryViewModel_AssistedFactory_Factory(
      Provider<PrefsRepository> prefsRepositoryProvider,
      Provider<ApplicationsRepository> applicationsRepositoryProvider,
      Provider<ResourceRepository> resourceRepositoryProvider) {
    this.prefsRepositoryProvider = prefsRepositoryProvider;
    this.applicationsRepositoryProvider = applicationsRepositoryProvider;
    this.resourceRepositoryProvider = resourceRepositoryProvider;
  }

  @Override
  public QuickBatteryViewModel_AssistedFactory get() {
    // Hands over the providers rather than provider.get() values, because the assisted factory's
    // constructor expects Provider arguments.
    return newInstance(prefsRepositoryProvider, applicationsRepositoryProvider, resourceRepositoryProvider);
  }

  public static QuickBatteryViewModel_AssistedFactory_Factory create(
      Provider<PrefsRepository> prefsRepositoryProvider,
      Provider<ApplicationsRepository> applicationsRepositoryProvider,
      Provider<ResourceRepository> resourceRepositoryProvider) {
    return new QuickBatteryViewModel_AssistedFactory_Factory(prefsRepositoryProvider, applicationsRepositoryProvider, resourceRepositoryProvider);
  }

  public static QuickBatteryViewModel_AssistedFactory newInstance(
      Provider<PrefsRepository> prefsRepositoryProvider,
      Provider<ApplicationsRepository> applicationsRepositoryProvider,
      Provider<ResourceRepository> resourceRepositoryProvider) {
    // Argument order must match the assisted factory's constructor: prefs, applications, then
    // resource.
    return new QuickBatteryViewModel_AssistedFactory(prefsRepositoryProvider, applicationsRepositoryProvider, resourceRepositoryProvider);
  }
}
