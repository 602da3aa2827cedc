/*
 * Registers OptimizationViewModel_AssistedFactory in a string-keyed map of ViewModel factories.
 * The key is the ViewModel's fully qualified class name, so it has to change if that class is
 * renamed or moved.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.optimization;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface OptimizationViewModel_HiltModule {
  /**
   * Binds the concrete factory as the map value under this key without creating a new object.
   */
  @Binds
  @IntoMap
  @StringKey("com.dralafen.cleaner.junk.remove.ui.features.main.optimization.OptimizationViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(OptimizationViewModel_AssistedFactory factory);
}
