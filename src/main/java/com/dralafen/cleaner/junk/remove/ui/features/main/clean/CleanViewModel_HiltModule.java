/*
 * Adds CleanViewModel_AssistedFactory to a string-keyed map of ViewModel assisted factories. The
 * key is CleanViewModel's fully qualified class name, and the binding is made through a @Binds
 * method that has no body.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.clean;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface CleanViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.dralafen.cleaner.junk.remove.ui.features.main.clean.CleanViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(CleanViewModel_AssistedFactory factory);
}
