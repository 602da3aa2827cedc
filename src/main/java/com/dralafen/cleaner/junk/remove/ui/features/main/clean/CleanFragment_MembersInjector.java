/*
 * Fills a CleanFragment's logger field. injectMembers takes one EventLogger from the stored
 * provider and passes it to the static injectLogger, which assigns the field and can also be
 * called directly with any logger.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.clean;

import com.dralafen.cleaner.junk.remove.utils.EventLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CleanFragment_MembersInjector implements MembersInjector<CleanFragment> {
  private final Provider<EventLogger> loggerProvider;

  public CleanFragment_MembersInjector(Provider<EventLogger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<CleanFragment> create(Provider<EventLogger> loggerProvider) {
    return new CleanFragment_MembersInjector(loggerProvider);
  }

  @Override
  public void injectMembers(CleanFragment instance) {
    // The provider is asked again on every call, so whether fragments share one logger depends on
    // how EventLogger is bound.
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectLogger(CleanFragment instance, EventLogger logger) {
    instance.logger = logger;
  }
}
