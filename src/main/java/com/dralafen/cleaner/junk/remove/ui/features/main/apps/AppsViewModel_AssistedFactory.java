/*
 * Creates AppsViewModel objects on demand. Providers for the applications and resource
 * repositories are stored at construction, and each is resolved once per create call. The
 * SavedStateHandle argument goes unused.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.apps;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.dralafen.cleaner.junk.remove.data.repositories.ApplicationsRepository;
import com.dralafen.cleaner.junk.remove.data.repositories.ResourceRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class AppsViewModel_AssistedFactory implements ViewModelAssistedFactory<AppsViewModel> {
  private final Provider<ApplicationsRepository> applicationsRepository;

  private final Provider<ResourceRepository> resourceRepository;

  @Inject
  AppsViewModel_AssistedFactory(Provider<ApplicationsRepository> applicationsRepository,
      Provider<ResourceRepository> resourceRepository) {
    this.applicationsRepository = applicationsRepository;
    this.resourceRepository = resourceRepository;
  }

  @Override
  public AppsViewModel create(SavedStateHandle handle) {
    // Resolving the providers here rather than in the constructor puts off building the
    // repositories until a view model is actually requested.
    return new AppsViewModel(applicationsRepository.get(), resourceRepository.get());
  }
}
