/*
 * Adds QuickSpeedViewModel_AssistedFactory to Dagger's multibound map of ViewModel factories under
 * the view model's fully qualified class name. A lookup by that name finds this factory.
 */
package com.dralafen.cleaner.junk.remove.ui.features.notification.speed;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface QuickSpeedViewModel_HiltModule {
    @Binds
    @IntoMap
    @StringKey("com.dralafen.cleaner.junk.remove.ui.features.notification.speed.QuickSpeedViewModel")
    ViewModelAssistedFactory<? extends ViewModel> bind(
            QuickSpeedViewModel_AssistedFactory factory);
}
