/*
 * Sets a DoneFragment's prefsRepository field. injectMembers takes one PrefsRepository from the
 * stored provider and assigns it through the static injectPrefsRepository, which callers can also
 * use with any instance and repository.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.done;

import com.dralafen.cleaner.junk.remove.data.repositories.PrefsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DoneFragment_MembersInjector implements MembersInjector<DoneFragment> {
  private final Provider<PrefsRepository> prefsRepositoryProvider;

  public DoneFragment_MembersInjector(Provider<PrefsRepository> prefsRepositoryProvider) {
    this.prefsRepositoryProvider = prefsRepositoryProvider;
  }

  public static MembersInjector<DoneFragment> create(
      Provider<PrefsRepository> prefsRepositoryProvider) {
    return new DoneFragment_MembersInjector(prefsRepositoryProvider);
  }

  @Override
  public void injectMembers(DoneFragment instance) {
    // A new get runs for each injected fragment, so whether fragments share one repository depends
    // on how PrefsRepository is bound.
    injectPrefsRepository(instance, prefsRepositoryProvider.get());
  }

  public static void injectPrefsRepository(DoneFragment instance,
      PrefsRepository prefsRepository) {
    instance.prefsRepository = prefsRepository;
  }
}
