/*
 * Fills the logger field of a NotificationFragment under Dagger's MembersInjector contract. The
 * injector keeps an EventLogger provider, and injectMembers takes one logger from it and passes it
 * to the static injectLogger, which writes the field.
 */
package com.dralafen.cleaner.junk.remove.ui.features.notification;

import com.dralafen.cleaner.junk.remove.utils.EventLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationFragment_MembersInjector implements MembersInjector<NotificationFragment> {
  private final Provider<EventLogger> loggerProvider;

  public NotificationFragment_MembersInjector(Provider<EventLogger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<NotificationFragment> create(Provider<EventLogger> loggerProvider) {
    return new NotificationFragment_MembersInjector(loggerProvider);
  }

  @Override
  public void injectMembers(NotificationFragment instance) {
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectLogger(NotificationFragment instance, EventLogger logger) {
    // Direct field assignment, so the logger field must not be private; it has to be visible from
    // this package.
    instance.logger = logger;
  }
}
