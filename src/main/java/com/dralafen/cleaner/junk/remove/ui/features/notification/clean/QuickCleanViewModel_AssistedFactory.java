/*
 * Builds QuickCleanViewModel instances for the Hilt view model factory. It holds providers for the
 * four repositories rather than the repositories themselves. Each create call pulls values from
 * the providers at that moment, so this factory can exist long before any view model is built.
 */
package com.dralafen.cleaner.junk.remove.ui.features.notification.clean;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.dralafen.cleaner.junk.remove.data.repositories.ApplicationsRepository;
import com.dralafen.cleaner.junk.remove.data.repositories.FilesRepository;
import com.dralafen.cleaner.junk.remove.data.repositories.PrefsRepository;
import com.dralafen.cleaner.junk.remove.data.repositories.ResourceRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class QuickCleanViewModel_AssistedFactory implements ViewModelAssistedFactory<QuickCleanViewModel> {
  private final Provider<PrefsRepository> prefsRepository;

  private final Provider<FilesRepository> filesRepository;

  private final Provider<ApplicationsRepository> applicationsRepository;

  private final Provider<ResourceRepository> resourceRepository;

  @Inject
  QuickCleanViewModel_AssistedFactory(Provider<PrefsRepository> prefsRepository,
      Provider<FilesRepository> filesRepository,
      Provider<ApplicationsRepository> applicationsRepository,
      Provider<ResourceRepository> resourceRepository) {
    this.prefsRepository = prefsRepository;
    this.filesRepository = filesRepository;
    this.applicationsRepository = applicationsRepository;
    this.resourceRepository = resourceRepository;
  }

  @Override
  public QuickCleanViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is ignored. Every call builds a new view model, passing the
    // repositories in the order prefs, files, applications, resources.
    return new QuickCleanViewModel(prefsRepository.get(), filesRepository.get(), applicationsRepository.get(), resourceRepository.get());
  }
}
