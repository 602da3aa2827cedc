/*
 * Sets MainFragment's logger field from an EventLogger provider. injectMembers fetches a logger on
 * each call and assigns it through the static injectLogger, which other code can also call
 * directly with a logger it already holds.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main;

import com.dralafen.cleaner.junk.remove.utils.EventLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  private final Provider<EventLogger> loggerProvider;

  public MainFragment_MembersInjector(Provider<EventLogger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<MainFragment> create(Provider<EventLogger> loggerProvider) {
    return new MainFragment_MembersInjector(loggerProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    // get() runs on every injection, so the scope of the EventLogger binding decides whether
    // fragments share one logger.
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectLogger(MainFragment instance, EventLogger logger) {
    // Writes the field directly, so logger must not be private in MainFragment.
    instance.logger = logger;
  }
}
