/*
 * Creates BatteryViewModel objects on demand from providers of the prefs, applications and
 * resource repositories. Each provider is resolved once per create call, and the SavedStateHandle
 * is ignored.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.battery;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.dralafen.cleaner.junk.remove.data.repositories.ApplicationsRepository;
import com.dralafen.cleaner.junk.remove.data.repositories.PrefsRepository;
import com.dralafen.cleaner.junk.remove.data.repositories.ResourceRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class BatteryViewModel_AssistedFactory implements ViewModelAssistedFactory<BatteryViewModel> {
  private final Provider<ApplicationsRepository> applicationsRepository;

  private final Provider<PrefsRepository> prefsRepository;

  private final Provider<ResourceRepository> resourceRepository;

  /**
   * The constructor takes prefs before applications, unlike the field order. Dagger matches these
   * parameters by type, so the order matters only to code that calls the constructor directly.
   */
  @Inject
  BatteryViewModel_AssistedFactory(Provider<PrefsRepository> prefsRepository,
      Provider<ApplicationsRepository> applicationsRepository,
      Provider<ResourceRepository> resourceRepository) {
    this.prefsRepository = prefsRepository;
    this.applicationsRepository = applicationsRepository;
    this.resourceRepository = resourceRepository;
  }

  @Override
  public BatteryViewModel create(SavedStateHandle handle) {
    // Arguments are passed as prefs, applications, resource, the order BatteryViewModel's
    // constructor accepts.
    return new BatteryViewModel(prefsRepository.get(), applicationsRepository.get(), resourceRepository.get());
  }
}
