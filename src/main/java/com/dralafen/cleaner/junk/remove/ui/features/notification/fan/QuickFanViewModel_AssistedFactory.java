/*
 * Builds QuickFanViewModel instances for the Hilt view model factory from providers of three
 * repositories. Unlike the clean screen, no files repository is involved, and values are fetched
 * from the providers only when create runs.
 */
package com.dralafen.cleaner.junk.remove.ui.features.notification.fan;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.dralafen.cleaner.junk.remove.data.repositories.ApplicationsRepository;
import com.dralafen.cleaner.junk.remove.data.repositories.PrefsRepository;
import com.dralafen.cleaner.junk.remove.data.repositories.ResourceRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class QuickFanViewModel_AssistedFactory implements ViewModelAssistedFactory<QuickFanViewModel> {
  private final Provider<PrefsRepository> prefsRepository;

  private final Provider<ApplicationsRepository> applicationsRepository;

  private final Provider<ResourceRepository> resourceRepository;

  @Inject
  QuickFanViewModel_AssistedFactory(Provider<PrefsRepository> prefsRepository,
      Provider<ApplicationsRepository> applicationsRepository,
      Provider<ResourceRepository> resourceRepository) {
    this.prefsRepository = prefsRepository;
    this.applicationsRepository = applicationsRepository;
    this.resourceRepository = resourceRepository;
  }

  @Override
  public QuickFanViewModel create(SavedStateHandle handle) {
    // The handle is unused. Each call builds a new view model from values fetched at that moment,
    // in the order prefs, applications, resources.
    return new QuickFanViewModel(prefsRepository.get(), applicationsRepository.get(), resourceRepository.get());
  }
}
