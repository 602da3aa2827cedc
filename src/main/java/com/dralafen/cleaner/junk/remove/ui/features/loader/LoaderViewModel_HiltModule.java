/*
 * Binds LoaderViewModel_AssistedFactory into a Dagger map of ViewModelAssistedFactory values keyed
 * by string. The entry is stored under LoaderViewModel's fully qualified class name.
 */
package com.dralafen.cleaner.junk.remove.ui.features.loader;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface LoaderViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.dralafen.cleaner.junk.remove.ui.features.loader.LoaderViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(LoaderViewModel_AssistedFactory factory);
}
