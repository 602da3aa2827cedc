/*
 * Populates an existing BootReceiver with an AlarmService and a PrefsRepository. injectMembers
 * pulls one value from each provider per call and passes it to a static setter that writes the
 * receiver's field directly, so the receiver holds both dependencies only after this call returns.
 */
package com.dralafen.cleaner.junk.remove.services;

import com.dralafen.cleaner.junk.remove.data.repositories.PrefsRepository;
import com.dralafen.cleaner.junk.remove.utils.AlarmService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BootReceiver_MembersInjector implements MembersInjector<BootReceiver> {
  private final Provider<AlarmService> alarmServiceProvider;

  private final Provider<PrefsRepository> prefsRepositoryProvider;

  public BootReceiver_MembersInjector(Provider<AlarmService> alarmServiceProvider,
      Provider<PrefsRepository> prefsRepositoryProvider) {
    this.alarmServiceProvider = alarmServiceProvider;
    this.prefsRepositoryProvider = prefsRepositoryProvider;
  }

  public static MembersInjector<BootReceiver> create(Provider<AlarmService> alarmServiceProvider,
      Provider<PrefsRepository> prefsRepositoryProvider) {
    return new BootReceiver_MembersInjector(alarmServiceProvider, prefsRepositoryProvider);
  }

  @Override
  public void injectMembers(BootReceiver instance) {
    // The alarm service is set before preferences; an exception from the alarm provider leaves
    // both fields untouched.
    injectAlarmService(instance, alarmServiceProvider.get());
    injectPrefsRepository(instance, prefsRepositoryProvider.get());
  }

  public static void injectAlarmService(BootReceiver instance, AlarmService alarmService) {
    instance.alarmService = alarmService;
  }

  public static void injectPrefsRepository(BootReceiver instance,
      PrefsRepository prefsRepository) {
    instance.prefsRepository = prefsRepository;
  }
}
