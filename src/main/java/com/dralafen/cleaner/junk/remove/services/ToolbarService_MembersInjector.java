/*
 * Fills the single MemoryRepository field of an existing ToolbarService: injectMembers asks the
 * stored provider for a repository and hands it to the static setter, which assigns it to the
 * instance directly.
 */
package com.dralafen.cleaner.junk.remove.services;

import com.dralafen.cleaner.junk.remove.data.repositories.MemoryRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ToolbarService_MembersInjector implements MembersInjector<ToolbarService> {
  private final Provider<MemoryRepository> memoryRepositoryProvider;

  public ToolbarService_MembersInjector(Provider<MemoryRepository> memoryRepositoryProvider) {
    this.memoryRepositoryProvider = memoryRepositoryProvider;
  }

  public static MembersInjector<ToolbarService> create(
      Provider<MemoryRepository> memoryRepositoryProvider) {
    return new ToolbarService_MembersInjector(memoryRepositoryProvider);
  }

  @Override
  public void injectMembers(ToolbarService instance) {
    // The provider is consulted on each call, not once when the injector is built.
    injectMemoryRepository(instance, memoryRepositoryProvider.get());
  }

  public static void injectMemoryRepository(ToolbarService instance,
      MemoryRepository memoryRepository) {
    instance.memoryRepository = memoryRepository;
  }
}
