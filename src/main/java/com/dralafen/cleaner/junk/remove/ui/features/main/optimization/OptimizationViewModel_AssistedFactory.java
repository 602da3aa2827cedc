/*
 * Builds OptimizationViewModel instances on request for the ViewModel framework. The three
 * repository providers are stored at construction and only resolved inside create, so each new
 * ViewModel gets whatever values the providers hand out at that point. The SavedStateHandle passed
 * to create is accepted but not forwarded to the ViewModel.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.optimization;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.dralafen.cleaner.junk.remove.data.repositories.ApplicationsRepository;
import com.dralafen.cleaner.junk.remove.data.repositories.PrefsRepository;
import com.dralafen.cleaner.junk.remove.data.repositories.ResourceRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class OptimizationViewModel_AssistedFactory implements ViewModelAssistedFactory<OptimizationViewModel> {
  /**
   * Providers rather than repositories are kept so resolution is deferred until a ViewModel is
   * actually created.
   */
  private final Provider<PrefsRepository> prefsRepository;

  private final Provider<ApplicationsRepository> applicationsRepository;

  private final Provider<ResourceRepository> resourceRepository;

  @Inject
  OptimizationViewModel_AssistedFactory(Provider<PrefsRepository> prefsRepository,
      Provider<ApplicationsRepository> applicationsRepository,
      Provider<ResourceRepository> resourceRepository) {
    this.prefsRepository = prefsRepository;
    this.applicationsRepository = applicationsRepository;
    this.resourceRepository = resourceRepository;
  }

  @Override
  public OptimizationViewModel create(SavedStateHandle handle) {
    // Resolves prefs, applications and resource repositories in that order and passes them
    // positionally; the constructor argument order must match. The handle parameter is unused
    // here.
    return new OptimizationViewModel(prefsRepository.get(), applicationsRepository.get(), resourceRepository.get());
  }
}
