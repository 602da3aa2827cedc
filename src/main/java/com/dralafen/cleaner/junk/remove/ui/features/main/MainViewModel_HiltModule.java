/*
 * Registers MainViewModel_AssistedFactory in a Dagger map of view-model factories, keyed by a
 * class-name string.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface MainViewModel_HiltModule {
  /**
   * The key is MainViewModel's fully qualified name. If that class is renamed or moved without
   * updating this string, the entry stays under the old name.
   */
  @Binds
  @IntoMap
  @StringKey("com.dralafen.cleaner.junk.remove.ui.features.main.MainViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(MainViewModel_AssistedFactory factory);
}
