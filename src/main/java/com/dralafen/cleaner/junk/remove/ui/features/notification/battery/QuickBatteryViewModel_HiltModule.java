/*
 * Adds QuickBatteryViewModel_AssistedFactory to a Dagger multibound map of ViewModel assisted
 * factories, keyed by the view model's fully qualified class name. Lookups use that exact string,
 * so the key has to be updated if the class is renamed or moved.
 */
package com.dralafen.cleaner.junk.remove.ui.features.notification.battery;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface QuickBatteryViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.dralafen.cleaner.junk.remove.ui.features.notification.battery.QuickBatteryViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(QuickBatteryViewModel_AssistedFactory factory);
}
