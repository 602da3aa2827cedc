/*
 * Registers PremiumAdsViewModel_AssistedFactory in Dagger's multibound map of ViewModel factories,
 * keyed by the view model's fully qualified class name so a lookup by that name finds it.
 */
package com.dralafen.cleaner.junk.remove.ui.features.premium;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface PremiumAdsViewModel_HiltModule {
    @Binds
    @IntoMap
    @StringKey("com.dralafen.cleaner.junk.remove.ui.features.premium.PremiumAdsViewModel")
    ViewModelAssistedFactory<? extends ViewModel> bind(PremiumAdsViewModel_AssistedFactory factory);
}
