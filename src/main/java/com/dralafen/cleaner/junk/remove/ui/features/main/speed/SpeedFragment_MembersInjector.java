/*
 * Sets the logger field of a SpeedFragment from a Provider of EventLogger. injectMembers reads the
 * provider once per call and passes the value to the static injectLogger, which assigns the field
 * directly, so the field must remain package-visible.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.speed;

import com.dralafen.cleaner.junk.remove.utils.EventLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpeedFragment_MembersInjector implements MembersInjector<SpeedFragment> {
  private final Provider<EventLogger> loggerProvider;

  public SpeedFragment_MembersInjector(Provider<EventLogger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<SpeedFragment> create(Provider<EventLogger> loggerProvider) {
    return new SpeedFragment_MembersInjector(loggerProvider);
  }

  @Override
  public void injectMembers(SpeedFragment instance) {
    // Repeated injection replaces logger with the provider's current value.
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectLogger(SpeedFragment instance, EventLogger logger) {
    instance.logger = logger;
  }
}
