/*
 * Sets the logger field of an OptimizationFragment from a Provider of EventLogger. injectMembers
 * asks the provider for a value on each call and hands it to the static injectLogger, which writes
 * the field directly, so the field must stay visible within this package.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.optimization;

import com.dralafen.cleaner.junk.remove.utils.EventLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OptimizationFragment_MembersInjector implements MembersInjector<OptimizationFragment> {
  private final Provider<EventLogger> loggerProvider;

  public OptimizationFragment_MembersInjector(Provider<EventLogger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<OptimizationFragment> create(Provider<EventLogger> loggerProvider) {
    return new OptimizationFragment_MembersInjector(loggerProvider);
  }

  @Override
  public void injectMembers(OptimizationFragment instance) {
    // Injecting the same fragment again overwrites logger with whatever the provider returns at
    // that moment.
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectLogger(OptimizationFragment instance, EventLogger logger) {
    instance.logger = logger;
  }
}
