/*
 * Fills a GdprActivity's logger field: injectMembers asks the stored provider for an EventLogger
 * and passes it to the static injectLogger, which writes the package-visible field directly.
 */
package com.dralafen.cleaner.junk.remove.ui.features;

import com.dralafen.cleaner.junk.remove.utils.EventLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GdprActivity_MembersInjector implements MembersInjector<GdprActivity> {
  private final Provider<EventLogger> loggerProvider;

  public GdprActivity_MembersInjector(Provider<EventLogger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<GdprActivity> create(Provider<EventLogger> loggerProvider) {
    return new GdprActivity_MembersInjector(loggerProvider);
  }

  @Override
  public void injectMembers(GdprActivity instance) {
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectLogger(GdprActivity instance, EventLogger logger) {
    // Overwrites any earlier value, so a second call replaces the logger.
    instance.logger = logger;
  }
}
