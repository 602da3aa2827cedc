/*
 * Builds a PremiumViewModel when the Hilt ViewModel factory asks for one. The resource repository,
 * billing service and prefs repository providers are injected once. Each create call takes one
 * value from each provider and passes them to the view model's constructor in that order.
 */
package com.dralafen.cleaner.junk.remove.ui.features.premium;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.dralafen.cleaner.junk.remove.data.repositories.PrefsRepository;
import com.dralafen.cleaner.junk.remove.data.repositories.ResourceRepository;
import com.dralafen.cleaner.junk.remove.utils.BillingService;

import javax.inject.Inject;
import javax.inject.Provider;

public final class PremiumViewModel_AssistedFactory implements ViewModelAssistedFactory<PremiumViewModel> {
    private final Provider<ResourceRepository> resourceRepository;

    private final Provider<BillingService> billingService;

    private final Provider<PrefsRepository> prefsRepository;

    @Inject
    PremiumViewModel_AssistedFactory(Provider<ResourceRepository> resourceRepository,
            Provider<BillingService> billingService, Provider<PrefsRepository> prefsRepository) {
        this.resourceRepository = resourceRepository;
        this.billingService = billingService;
        this.prefsRepository = prefsRepository;
    }

    @Override
    public PremiumViewModel create(SavedStateHandle handle) {
        // The providers are read on every call, so each view model gets whatever instances they
        // return at that time.
        return new PremiumViewModel(resourceRepository.get(), billingService.get(), prefsRepository.get());
    }
}
