/*
 * Builds FanViewModel instances for the ViewModel factory machinery. It holds providers for the
 * prefs, applications and resource repositories rather than the repositories themselves. Each
 * create call fetches one value from every provider and hands them to the FanViewModel
 * constructor.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.fan;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.dralafen.cleaner.junk.remove.data.repositories.ApplicationsRepository;
import com.dralafen.cleaner.junk.remove.data.repositories.PrefsRepository;
import com.dralafen.cleaner.junk.remove.data.repositories.ResourceRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class FanViewModel_AssistedFactory implements ViewModelAssistedFactory<FanViewModel> {
  private final Provider<PrefsRepository> prefsRepository;

  private final Provider<ApplicationsRepository> applicationsRepository;

  private final Provider<ResourceRepository> resourceRepository;

  /**
   * Package-private, so only code in this package, such as FanViewModel_AssistedFactory_Factory,
   * can call it directly.
   */
  @Inject
  FanViewModel_AssistedFactory(Provider<PrefsRepository> prefsRepository,
      Provider<ApplicationsRepository> applicationsRepository,
      Provider<ResourceRepository> resourceRepository) {
    this.prefsRepository = prefsRepository;
    this.applicationsRepository = applicationsRepository;
    this.resourceRepository = resourceRepository;
  }

  @Override
  public FanViewModel create(SavedStateHandle handle) {
    // The handle argument is never passed on. Each created view model triggers a fresh get on all
    // three providers.
    return new FanViewModel(prefsRepository.get(), applicationsRepository.get(), resourceRepository.get());
  }
}
