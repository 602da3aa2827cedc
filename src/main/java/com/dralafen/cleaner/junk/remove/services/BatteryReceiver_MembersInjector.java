/*
 * Sets the preferences repository, notification service and logger fields on an existing
 * BatteryReceiver. The stored providers are asked for a value inside injectMembers, not at
 * construction, so building this injector creates none of the dependencies. Each static inject
 * method is a single field write on the given instance.
 */
package com.dralafen.cleaner.junk.remove.services;

import com.dralafen.cleaner.junk.remove.data.repositories.PrefsRepository;
import com.dralafen.cleaner.junk.remove.utils.EventLogger;
import com.dralafen.cleaner.junk.remove.utils.NotificationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BatteryReceiver_MembersInjector implements MembersInjector<BatteryReceiver> {
  private final Provider<PrefsRepository> prefsRepositoryProvider;

  private final Provider<NotificationService> notificationServiceProvider;

  private final Provider<EventLogger> loggerProvider;

  public BatteryReceiver_MembersInjector(Provider<PrefsRepository> prefsRepositoryProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<EventLogger> loggerProvider) {
    this.prefsRepositoryProvider = prefsRepositoryProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Static alternative to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<BatteryReceiver> create(
      Provider<PrefsRepository> prefsRepositoryProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<EventLogger> loggerProvider) {
    return new BatteryReceiver_MembersInjector(prefsRepositoryProvider, notificationServiceProvider, loggerProvider);
  }

  @Override
  public void injectMembers(BatteryReceiver instance) {
    // Preferences are assigned first and the logger last; if a provider throws, the fields after
    // it keep their previous values.
    injectPrefsRepository(instance, prefsRepositoryProvider.get());
    injectNotificationService(instance, notificationServiceProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  /**
   * Usable alone to set just this field, with no provider involved.
   */
  public static void injectPrefsRepository(BatteryReceiver instance,
      PrefsRepository prefsRepository) {
    instance.prefsRepository = prefsRepository;
  }

  public static void injectNotificationService(BatteryReceiver instance,
      NotificationService notificationService) {
    instance.notificationService = notificationService;
  }

  public static void injectLogger(BatteryReceiver instance, EventLogger logger) {
    instance.logger = logger;
  }
}
