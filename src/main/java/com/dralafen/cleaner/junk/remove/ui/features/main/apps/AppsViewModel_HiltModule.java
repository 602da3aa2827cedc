/*
 * Adds AppsViewModel_AssistedFactory to a Dagger map of view-model factories, under
 * AppsViewModel's fully qualified class name.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.apps;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface AppsViewModel_HiltModule {
  /**
   * Renaming or moving AppsViewModel without updating this key leaves the entry under the old
   * name.
   */
  @Binds
  @IntoMap
  @StringKey("com.dralafen.cleaner.junk.remove.ui.features.main.apps.AppsViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(AppsViewModel_AssistedFactory factory);
}
