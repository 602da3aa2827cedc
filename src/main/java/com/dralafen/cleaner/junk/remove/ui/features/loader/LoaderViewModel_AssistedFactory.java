/*
 * Builds LoaderViewModel instances for the Hilt ViewModel factory map. It keeps providers for the
 * resource repository, the ads mediation service and the prefs repository. All three are resolved
 * only inside create, so each view model receives the values current at its creation rather than
 * at this factory's construction.
 */
package com.dralafen.cleaner.junk.remove.ui.features.loader;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.dralafen.cleaner.junk.remove.data.repositories.PrefsRepository;
import com.dralafen.cleaner.junk.remove.data.repositories.ResourceRepository;
import com.dralafen.cleaner.junk.remove.utils.AdsMediationService;

import javax.inject.Inject;
import javax.inject.Provider;

public final class LoaderViewModel_AssistedFactory implements ViewModelAssistedFactory<LoaderViewModel> {
  private final Provider<ResourceRepository> resourceRepository;

  private final Provider<AdsMediationService> adsMediationService;

  private final Provider<PrefsRepository> prefsRepository;

  /**
   * Package-private and annotated for injection, so Dagger fills in the three providers.
   */
  @Inject
  LoaderViewModel_AssistedFactory(Provider<ResourceRepository> resourceRepository,
      Provider<AdsMediationService> adsMediationService,
      Provider<PrefsRepository> prefsRepository) {
    this.resourceRepository = resourceRepository;
    this.adsMediationService = adsMediationService;
    this.prefsRepository = prefsRepository;
  }

  @Override
  public LoaderViewModel create(SavedStateHandle handle) {
    // The arguments follow the LoaderViewModel constructor's order: resource repository, ads
    // service, then prefs repository. Reordering the constructor's parameters requires changing
    // this call to match.
    return new LoaderViewModel(resourceRepository.get(), adsMediationService.get(), prefsRepository.get());
  }
}
