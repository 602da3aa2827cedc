/*
 * Sets AppsFragment's logger from an EventLogger provider. injectMembers gets a logger on each
 * call and hands it to the static injectLogger, which can also be called with an existing logger.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.apps;

import com.dralafen.cleaner.junk.remove.utils.EventLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppsFragment_MembersInjector implements MembersInjector<AppsFragment> {
  private final Provider<EventLogger> loggerProvider;

  public AppsFragment_MembersInjector(Provider<EventLogger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<AppsFragment> create(Provider<EventLogger> loggerProvider) {
    return new AppsFragment_MembersInjector(loggerProvider);
  }

  @Override
  public void injectMembers(AppsFragment instance) {
    // The provider is asked on every injection, so the binding's scope decides whether one logger
    // is shared.
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectLogger(AppsFragment instance, EventLogger logger) {
    // Direct field write, so logger must not be private in AppsFragment.
    instance.logger = logger;
  }
}
