/*
 * Adds QuickAppsViewModel_AssistedFactory to a Dagger multibound map of ViewModel assisted
 * factories, keyed by the view model's fully qualified class name. A lookup by that exact string
 * finds this factory, so the key must change if the class is renamed or moved.
 */
package com.dralafen.cleaner.junk.remove.ui.features.notification.apps;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface QuickAppsViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.dralafen.cleaner.junk.remove.ui.features.notification.apps.QuickAppsViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(QuickAppsViewModel_AssistedFactory factory);
}
