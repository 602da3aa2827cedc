/*
 * Registers QuickFanViewModel_AssistedFactory in a Dagger map of view model factories, keyed by a
 * class-name string.
 */
package com.dralafen.cleaner.junk.remove.ui.features.notification.fan;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface QuickFanViewModel_HiltModule {
  /**
   * The key is QuickFanViewModel's fully qualified name. If that class is moved or renamed without
   * editing this string, the entry keeps the old name.
   */
  @Binds
  @IntoMap
  @StringKey("com.dralafen.cleaner.junk.remove.ui.features.notification.fan.QuickFanViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(QuickFanViewModel_AssistedFactory factory);
}
