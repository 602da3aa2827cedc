/*
 * Dagger module that puts ContactUsViewModel_AssistedFactory into a string-keyed map of ViewModel
 * factories, keyed by the ViewModel's fully qualified class name.
 */
package com.dralafen.cleaner.junk.remove.ui.features.contact;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface ContactUsViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.dralafen.cleaner.junk.remove.ui.features.contact.ContactUsViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(ContactUsViewModel_AssistedFactory factory);
}
