/*
 * Adds FanViewModel_AssistedFactory to a string-keyed map of ViewModel assisted factories. The key
 * is FanViewModel's fully qualified class name, and the binding is made through a @Binds method
 * that has no body.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.fan;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface FanViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.dralafen.cleaner.junk.remove.ui.features.main.fan.FanViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(FanViewModel_AssistedFactory factory);
}
