/*
 * Fills the five injected fields of an existing AlarmReceiver: each call to injectMembers asks
 * every provider for a value and writes it straight into the receiver's field. The static inject
 * methods each perform a single assignment, so they can also be used one at a time, for example in
 * tests. These fields must be reachable from this package for the assignments to compile.
 */
package com.dralafen.cleaner.junk.remove.services;

import com.dralafen.cleaner.junk.remove.data.repositories.PrefsRepository;
import com.dralafen.cleaner.junk.remove.data.repositories.ResourceRepository;
import com.dralafen.cleaner.junk.remove.utils.AlarmService;
import com.dralafen.cleaner.junk.remove.utils.EventLogger;
import com.dralafen.cleaner.junk.remove.utils.NotificationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlarmReceiver_MembersInjector implements MembersInjector<AlarmReceiver> {
  /**
   * Providers are kept rather than values, so each injectMembers call gets whatever the provider
   * yields at that moment, a new instance or a shared one depending on its scope.
   */
  private final Provider<NotificationService> notificationServiceProvider;

  private final Provider<AlarmService> alarmServiceProvider;

  private final Provider<PrefsRepository> prefsRepositoryProvider;

  private final Provider<ResourceRepository> resourceRepositoryProvider;

  private final Provider<EventLogger> loggerProvider;

  public AlarmReceiver_MembersInjector(Provider<NotificationService> notificationServiceProvider,
      Provider<AlarmService> alarmServiceProvider,
      Provider<PrefsRepository> prefsRepositoryProvider,
      Provider<ResourceRepository> resourceRepositoryProvider,
      Provider<EventLogger> loggerProvider) {
    this.notificationServiceProvider = notificationServiceProvider;
    this.alarmServiceProvider = alarmServiceProvider;
    this.prefsRepositoryProvider = prefsRepositoryProvider;
    this.resourceRepositoryProvider = resourceRepositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, the form callers hold it in; it only forwards
   * the five providers to the constructor.
   */
  public static MembersInjector<AlarmReceiver> create(
      Provider<NotificationService> notificationServiceProvider,
      Provider<AlarmService> alarmServiceProvider,
      Provider<PrefsRepository> prefsRepositoryProvider,
      Provider<ResourceRepository> resourceRepositoryProvider,
      Provider<EventLogger> loggerProvider) {
    return new AlarmReceiver_MembersInjector(notificationServiceProvider, alarmServiceProvider, prefsRepositoryProvider, resourceRepositoryProvider, loggerProvider);
  }

  @Override
  public void injectMembers(AlarmReceiver instance) {
    // Fields are set in this order, notification service first and logger last; a provider that
    // throws leaves the fields after it unset.
    injectNotificationService(instance, notificationServiceProvider.get());
    injectAlarmService(instance, alarmServiceProvider.get());
    injectPrefsRepository(instance, prefsRepositoryProvider.get());
    injectResourceRepository(instance, resourceRepositoryProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectNotificationService(AlarmReceiver instance,
      NotificationService notificationService) {
    // Overwrites any value already in the field; nothing checks for null.
    instance.notificationService = notificationService;
  }

  public static void injectAlarmService(AlarmReceiver instance, AlarmService alarmService) {
    instance.alarmService = alarmService;
  }

  public static void injectPrefsRepository(AlarmReceiver instance,
      PrefsRepository prefsRepository) {
    instance.prefsRepository = prefsRepository;
  }

  public static void injectResourceRepository(AlarmReceiver instance,
      ResourceRepository resourceRepository) {
    instance.resourceRepository = resourceRepository;
  }

  public static void injectLogger(AlarmReceiver instance, EventLogger logger) {
    instance.logger = logger;
  }
}
