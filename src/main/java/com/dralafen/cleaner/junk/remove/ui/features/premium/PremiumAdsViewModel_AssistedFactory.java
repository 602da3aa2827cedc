/*
 * Builds a PremiumAdsViewModel when the Hilt ViewModel factory asks for one. The prefs and
 * resource repository providers are injected once. Each create call takes one value from each
 * provider and passes them to the view model's constructor in that order.
 */
package com.dralafen.cleaner.junk.remove.ui.features.premium;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.dralafen.cleaner.junk.remove.data.repositories.PrefsRepository;
import com.dralafen.cleaner.junk.remove.data.repositories.ResourceRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class PremiumAdsViewModel_AssistedFactory implements ViewModelAssistedFactory<PremiumAdsViewModel> {
    private final Provider<PrefsRepository> prefsRepository;

    private final Provider<ResourceRepository> resourceRepository;

    @Inject
    PremiumAdsViewModel_AssistedFactory(Provider<PrefsRepository> prefsRepository,
            Provider<ResourceRepository> resourceRepository) {
        this.prefsRepository = prefsRepository;
        this.resourceRepository = resourceRepository;
    }

    @Override
    public PremiumAdsViewModel create(SavedStateHandle handle) {
        // A new view model is built on every call, and this class keeps none of them.
        return new PremiumAdsViewModel(prefsRepository.get(), resourceRepository.get());
    }
}
