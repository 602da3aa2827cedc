/*
 * Builds MainViewModel instances for Hilt's view-model factory. The constructor stores providers
 * for the memory, prefs and resource repositories. create then pulls one instance from each
 * provider at the moment a view model is requested. The SavedStateHandle passed to create is not
 * handed on to MainViewModel.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.dralafen.cleaner.junk.remove.data.repositories.MemoryRepository;
import com.dralafen.cleaner.junk.remove.data.repositories.PrefsRepository;
import com.dralafen.cleaner.junk.remove.data.repositories.ResourceRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class MainViewModel_AssistedFactory implements ViewModelAssistedFactory<MainViewModel> {
  private final Provider<MemoryRepository> memoryRepository;

  private final Provider<PrefsRepository> prefsRepository;

  private final Provider<ResourceRepository> resourceRepository;

  @Inject
  MainViewModel_AssistedFactory(Provider<MemoryRepository> memoryRepository,
      Provider<PrefsRepository> prefsRepository, Provider<ResourceRepository> resourceRepository) {
    this.memoryRepository = memoryRepository;
    this.prefsRepository = prefsRepository;
    this.resourceRepository = resourceRepository;
  }

  @Override
  public MainViewModel create(SavedStateHandle handle) {
    // Each provider is resolved once per view model, in the order memory, prefs, resource, which
    // MainViewModel's constructor accepts.
    return new MainViewModel(memoryRepository.get(), prefsRepository.get(), resourceRepository.get());
  }
}
