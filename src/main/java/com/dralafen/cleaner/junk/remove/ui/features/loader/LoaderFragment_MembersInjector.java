/*
 * Fills the logger field of a LoaderFragment from a stored EventLogger provider. create and the
 * constructor only keep the provider. injectMembers resolves one logger per call and passes it to
 * the static injectLogger, which assigns the field directly.
 */
package com.dralafen.cleaner.junk.remove.ui.features.loader;

import com.dralafen.cleaner.junk.remove.utils.EventLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoaderFragment_MembersInjector implements MembersInjector<LoaderFragment> {
  private final Provider<EventLogger> loggerProvider;

  public LoaderFragment_MembersInjector(Provider<EventLogger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<LoaderFragment> create(Provider<EventLogger> loggerProvider) {
    return new LoaderFragment_MembersInjector(loggerProvider);
  }

  @Override
  public void injectMembers(LoaderFragment instance) {
    // Nothing is cached here, so each injection reads the provider again.
    injectLogger(instance, loggerProvider.get());
  }

  /**
   * Writes the field directly, so logger must stay non-private and visible within this package.
   */
  public static void injectLogger(LoaderFragment instance, EventLogger logger) {
    instance.logger = logger;
  }
}
