/*
 * Builds BigFilesViewModel instances for the Hilt ViewModel factory map. It keeps providers for
 * the files and resource repositories and resolves both only inside create. As a result,
 * repositories are obtained each time a view model is built rather than when this factory is
 * constructed.
 */
package com.dralafen.cleaner.junk.remove.ui.features.favorite.bigfiles;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.dralafen.cleaner.junk.remove.data.repositories.FilesRepository;
import com.dralafen.cleaner.junk.remove.data.repositories.ResourceRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class BigFilesViewModel_AssistedFactory implements ViewModelAssistedFactory<BigFilesViewModel> {
  private final Provider<FilesRepository> filesRepository;

  private final Provider<ResourceRepository> resourceRepository;

  /**
   * Package-private and annotated for injection, so Dagger supplies the two providers and callers
   * outside this package must go through the _Factory class.
   */
  @Inject
  BigFilesViewModel_AssistedFactory(Provider<FilesRepository> filesRepository,
      Provider<ResourceRepository> resourceRepository) {
    this.filesRepository = filesRepository;
    this.resourceRepository = resourceRepository;
  }

  @Override
  public BigFilesViewModel create(SavedStateHandle handle) {
    // The arguments follow the BigFilesViewModel constructor's order: files repository, then
    // resource repository. Each call resolves both providers again.
    return new BigFilesViewModel(filesRepository.get(), resourceRepository.get());
  }
}
