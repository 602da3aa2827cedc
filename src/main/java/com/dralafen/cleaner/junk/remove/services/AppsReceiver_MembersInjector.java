/*
 * Writes three injected dependencies, logger, preferences repository and notification service,
 * into an AppsReceiver that already exists. injectMembers reads one value from each stored
 * provider and assigns it through the matching static method, which does nothing but set the field
 * on the instance passed in.
 */
package com.dralafen.cleaner.junk.remove.services;

import com.dralafen.cleaner.junk.remove.data.repositories.PrefsRepository;
import com.dralafen.cleaner.junk.remove.utils.EventLogger;
import com.dralafen.cleaner.junk.remove.utils.NotificationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppsReceiver_MembersInjector implements MembersInjector<AppsReceiver> {
  /**
   * Each provider is queried anew on every injectMembers call, so one injector can fill many
   * receivers.
   */
  private final Provider<EventLogger> loggerProvider;

  private final Provider<PrefsRepository> prefsRepositoryProvider;

  private final Provider<NotificationService> notificationServiceProvider;

  public AppsReceiver_MembersInjector(Provider<EventLogger> loggerProvider,
      Provider<PrefsRepository> prefsRepositoryProvider,
      Provider<NotificationService> notificationServiceProvider) {
    this.loggerProvider = loggerProvider;
    this.prefsRepositoryProvider = prefsRepositoryProvider;
    this.notificationServiceProvider = notificationServiceProvider;
  }

  public static MembersInjector<AppsReceiver> create(Provider<EventLogger> loggerProvider,
      Provider<PrefsRepository> prefsRepositoryProvider,
      Provider<NotificationService> notificationServiceProvider) {
    return new AppsReceiver_MembersInjector(loggerProvider, prefsRepositoryProvider, notificationServiceProvider);
  }

  @Override
  public void injectMembers(AppsReceiver instance) {
    // Order is logger, preferences, notifications; a failing provider stops the sequence and
    // leaves the remaining fields as they were.
    injectLogger(instance, loggerProvider.get());
    injectPrefsRepository(instance, prefsRepositoryProvider.get());
    injectNotificationService(instance, notificationServiceProvider.get());
  }

  public static void injectLogger(AppsReceiver instance, EventLogger logger) {
    instance.logger = logger;
  }

  public static void injectPrefsRepository(AppsReceiver instance,
      PrefsRepository prefsRepository) {
    instance.prefsRepository = prefsRepository;
  }

  public static void injectNotificationService(AppsReceiver instance,
      NotificationService notificationService) {
    instance.notificationService = notificationService;
  }
}
