/*
 * Builds CleanViewModel instances for the ViewModel factory machinery. It holds providers for the
 * prefs, files, applications and resource repositories rather than the repositories themselves.
 * Each create call fetches one value from every provider and passes the four values to the
 * CleanViewModel constructor.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.clean;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.dralafen.cleaner.junk.remove.data.repositories.ApplicationsRepository;
import com.dralafen.cleaner.junk.remove.data.repositories.FilesRepository;
import com.dralafen.cleaner.junk.remove.data.repositories.PrefsRepository;
import com.dralafen.cleaner.junk.remove.data.repositories.ResourceRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class CleanViewModel_AssistedFactory implements ViewModelAssistedFactory<CleanViewModel> {
  private final Provider<PrefsRepository> prefsRepository;

  private final Provider<FilesRepository> filesRepository;

  private final Provider<ApplicationsRepository> applicationsRepository;

  private final Provider<ResourceRepository> resourceRepository;

  @Inject
  CleanViewModel_AssistedFactory(Provider<PrefsRepository> prefsRepository,
      Provider<FilesRepository> filesRepository,
      Provider<ApplicationsRepository> applicationsRepository,
      Provider<ResourceRepository> resourceRepository) {
    this.prefsRepository = prefsRepository;
    this.filesRepository = filesRepository;
    this.applicationsRepository = applicationsRepository;
    this.resourceRepository = resourceRepository;
  }

  @Override
  public CleanViewModel create(SavedStateHandle handle) {
    // The handle argument is never passed on. Each created view model triggers a fresh get on all
    // four providers.
    return new CleanViewModel(prefsRepository.get(), filesRepository.get(), applicationsRepository.get(), resourceRepository.get());
  }
}
