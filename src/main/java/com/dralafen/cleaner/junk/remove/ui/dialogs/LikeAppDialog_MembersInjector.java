/*
 * Copies an EventLogger and a PrefsRepository into a LikeAppDialog's fields. The component builds
 * this injector through create with two providers; injectMembers then takes one value from each
 * provider and hands it to the static setters, which can also be called directly with ready
 * values.
 */
package com.dralafen.cleaner.junk.remove.ui.dialogs;

import com.dralafen.cleaner.junk.remove.data.repositories.PrefsRepository;
import com.dralafen.cleaner.junk.remove.utils.EventLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LikeAppDialog_MembersInjector implements MembersInjector<LikeAppDialog> {
  private final Provider<EventLogger> loggerProvider;

  private final Provider<PrefsRepository> prefsRepositoryProvider;

  public LikeAppDialog_MembersInjector(Provider<EventLogger> loggerProvider,
      Provider<PrefsRepository> prefsRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.prefsRepositoryProvider = prefsRepositoryProvider;
  }

  public static MembersInjector<LikeAppDialog> create(Provider<EventLogger> loggerProvider,
      Provider<PrefsRepository> prefsRepositoryProvider) {
    return new LikeAppDialog_MembersInjector(loggerProvider, prefsRepositoryProvider);
  }

  @Override
  public void injectMembers(LikeAppDialog instance) {
    // The setters write the fields directly, so LikeAppDialog must keep logger and prefsRepository
    // non-private within this package.
    injectLogger(instance, loggerProvider.get());
    injectPrefsRepository(instance, prefsRepositoryProvider.get());
  }

  public static void injectLogger(LikeAppDialog instance, EventLogger logger) {
    instance.logger = logger;
  }

  public static void injectPrefsRepository(LikeAppDialog instance, PrefsRepository prefsRepository) {
    instance.prefsRepository = prefsRepository;
  }
}
