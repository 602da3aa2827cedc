/*
 * Puts BatteryViewModel_AssistedFactory into a Dagger map of view-model factories, keyed by
 * BatteryViewModel's fully qualified class name.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.battery;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface BatteryViewModel_HiltModule {
  /**
   * This string must change along with any rename or move of BatteryViewModel, or the entry stays
   * under the old name.
   */
  @Binds
  @IntoMap
  @StringKey("com.dralafen.cleaner.junk.remove.ui.features.main.battery.BatteryViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(BatteryViewModel_AssistedFactory factory);
}
