/*
 * Builds a QuickSpeedViewModel when the Hilt ViewModel factory asks for one. The three repository
 * providers are injected once, when this factory is built. Each create call then takes a value
 * from every provider and passes them to the view model's constructor in prefs, applications,
 * resource order.
 */
package com.dralafen.cleaner.junk.remove.ui.features.notification.speed;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.dralafen.cleaner.junk.remove.data.repositories.ApplicationsRepository;
import com.dralafen.cleaner.junk.remove.data.repositories.PrefsRepository;
import com.dralafen.cleaner.junk.remove.data.repositories.ResourceRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class QuickSpeedViewModel_AssistedFactory implements ViewModelAssistedFactory<QuickSpeedViewModel> {
    private final Provider<PrefsRepository> prefsRepository;

    private final Provider<ApplicationsRepository> applicationsRepository;

    private final Provider<ResourceRepository> resourceRepository;

    @Inject
    QuickSpeedViewModel_AssistedFactory(Provider<PrefsRepository> prefsRepository,
            Provider<ApplicationsRepository> applicationsRepository,
            Provider<ResourceRepository> resourceRepository) {
        this.prefsRepository = prefsRepository;
        this.applicationsRepository = applicationsRepository;
        this.resourceRepository = resourceRepository;
    }

    @Override
    public QuickSpeedViewModel create(SavedStateHandle handle) {
        // The providers are read on every call, so each view model gets whatever instances they
        // return at that moment.
        return new QuickSpeedViewModel(prefsRepository.get(), applicationsRepository.get(), resourceRepository.get());
    }
}
