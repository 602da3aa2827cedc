/*
 * Builds QuickAppsViewModel instances for the map of ViewModel assisted factories that
 * QuickAppsViewModel_HiltModule fills. It stores providers rather than repositories, so each
 * create call asks all three providers for a value at that moment.
 */
package com.dralafen.cleaner.junk.remove.ui.features.notification.apps;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.dralafen.cleaner.junk.remove.data.repositories.FilesRepository;
import com.dralafen.cleaner.junk.remove.data.repositories.PrefsRepository;
import com.dralafen.cleaner.junk.remove.data.repositories.ResourceRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class QuickAppsViewModel_AssistedFactory implements ViewModelAssistedFactory<QuickAppsViewModel> {
  private final Provider<PrefsRepository> prefsRepository;

  private final Provider<FilesRepository> filesRepository;

  private final Provider<ResourceRepository> resourceRepository;

  @Inject
  QuickAppsViewModel_AssistedFactory(Provider<PrefsRepository> prefsRepository,
      Provider<FilesRepository> filesRepository,
      Provider<ResourceRepository> resourceRepository) {
    this.prefsRepository = prefsRepository;
    this.filesRepository = filesRepository;
    this.resourceRepository = resourceRepository;
  }

  @Override
  public QuickAppsViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle satisfies the interface but is not handed to the view model. Arguments
    // go in prefs, files, resource order, which must match the QuickAppsViewModel constructor.
    return new QuickAppsViewModel(prefsRepository.get(), filesRepository.get(), resourceRepository.get());
  }
}
