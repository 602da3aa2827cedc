/*
 * Builds QuickBatteryViewModel instances for the map of ViewModel assisted factories that
 * QuickBatteryViewModel_HiltModule fills. It holds providers for the prefs, applications and
 * resource repositories. Each create call asks every provider for a value at that time rather than
 * reusing values captured at construction.
 */
package com.dralafen.cleaner.junk.remove.ui.features.notification.battery;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.dralafen.cleaner.junk.remove.data.repositories.ApplicationsRepository;
import com.dralafen.cleaner.junk.remove.data.repositories.PrefsRepository;
import com.dralafen.cleaner.junk.remove.data.repositories.ResourceRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class QuickBatteryViewModel_AssistedFactory implements ViewModelAssistedFactory<QuickBatteryViewModel> {
  private final Provider<PrefsRepository> prefsRepository;

  private final Provider<ApplicationsRepository> applicationsRepository;

  private final Provider<ResourceRepository> resourceRepository;

  @Inject
  QuickBatteryViewModel_AssistedFactory(Provider<PrefsRepository> prefsRepository,
      Provider<ApplicationsRepository> applicationsRepository,
      Provider<ResourceRepository> resourceRepository) {
    this.prefsRepository = prefsRepository;
    this.applicationsRepository = applicationsRepository;
    this.resourceRepository = resourceRepository;
  }

  @Override
  public QuickBatteryViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is accepted to meet the interface but is not passed on. Arguments
    // follow prefs, applications, resource order to match the QuickBatteryViewModel constructor.
    return new QuickBatteryViewModel(prefsRepository.get(), applicationsRepository.get(), resourceRepository.get());
  }
}
