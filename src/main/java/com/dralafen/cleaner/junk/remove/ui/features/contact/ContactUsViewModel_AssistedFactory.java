/*
 * Builds ContactUsViewModel instances for Hilt's ViewModel factory map. It keeps providers for the
 * two repositories and, on each create call, takes a value from each and passes both to the
 * ViewModel constructor.
 */
package com.dralafen.cleaner.junk.remove.ui.features.contact;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.dralafen.cleaner.junk.remove.data.repositories.RemoteRepository;
import com.dralafen.cleaner.junk.remove.data.repositories.ResourceRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class ContactUsViewModel_AssistedFactory implements ViewModelAssistedFactory<ContactUsViewModel> {
  private final Provider<RemoteRepository> remoteRepository;

  private final Provider<ResourceRepository> resourceRepository;

  @Inject
  ContactUsViewModel_AssistedFactory(Provider<RemoteRepository> remoteRepository,
      Provider<ResourceRepository> resourceRepository) {
    this.remoteRepository = remoteRepository;
    this.resourceRepository = resourceRepository;
  }

  @Override
  public ContactUsViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle argument is not used; the ViewModel receives only the two repositories.
    return new ContactUsViewModel(remoteRepository.get(), resourceRepository.get());
  }
}
