/*
 * Registers SpeedViewModel_AssistedFactory in a string-keyed map of ViewModel factories, keyed by
 * the ViewModel's fully qualified class name, which must be kept in step with that class.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.speed;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface SpeedViewModel_HiltModule {
  /**
   * Binds the existing factory as the map value for this key without constructing anything new.
   */
  @Binds
  @IntoMap
  @StringKey("com.dralafen.cleaner.junk.remove.ui.features.main.speed.SpeedViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(SpeedViewModel_AssistedFactory factory);
}
