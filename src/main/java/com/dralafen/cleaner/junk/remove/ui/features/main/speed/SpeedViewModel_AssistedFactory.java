/*
 * Builds SpeedViewModel instances for the ViewModel framework. The repository providers are held
 * from construction and resolved inside create, so each ViewModel receives the values the
 * providers return at that moment. The SavedStateHandle argument is ignored rather than passed to
 * the ViewModel.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.speed;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.dralafen.cleaner.junk.remove.data.repositories.ApplicationsRepository;
import com.dralafen.cleaner.junk.remove.data.repositories.PrefsRepository;
import com.dralafen.cleaner.junk.remove.data.repositories.ResourceRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class SpeedViewModel_AssistedFactory implements ViewModelAssistedFactory<SpeedViewModel> {
  /**
   * Providers are stored instead of repositories so lookup waits until a ViewModel is created.
   */
  private final Provider<PrefsRepository> prefsRepository;

  private final Provider<ApplicationsRepository> applicationsRepository;

  private final Provider<ResourceRepository> resourceRepository;

  @Inject
  SpeedViewModel_AssistedFactory(Provider<PrefsRepository> prefsRepository,
      Provider<ApplicationsRepository> applicationsRepository,
      Provider<ResourceRepository> resourceRepository) {
    this.prefsRepository = prefsRepository;
    this.applicationsRepository = applicationsRepository;
    this.resourceRepository = resourceRepository;
  }

  @Override
  public SpeedViewModel create(SavedStateHandle handle) {
    // Resolves prefs, applications and resource repositories in that order, matching the
    // SpeedViewModel constructor's parameter order; the handle goes unused.
    return new SpeedViewModel(prefsRepository.get(), applicationsRepository.get(), resourceRepository.get());
  }
}
