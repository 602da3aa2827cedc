/*
 * Supplies a MainActivity with its six injected services. create wraps one provider per service;
 * injectMembers draws a value from each provider in a fixed order and passes it to the matching
 * static setter, which writes the field directly. The setters can also be used on their own to
 * place a chosen instance into a single field.
 */
package com.dralafen.cleaner.junk.remove.ui.features;

import com.dralafen.cleaner.junk.remove.data.repositories.PrefsRepository;
import com.dralafen.cleaner.junk.remove.data.repositories.RemoteRepository;
import com.dralafen.cleaner.junk.remove.utils.AdsMediationService;
import com.dralafen.cleaner.junk.remove.utils.AlarmService;
import com.dralafen.cleaner.junk.remove.utils.BillingService;
import com.dralafen.cleaner.junk.remove.utils.EventLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Providers are held instead of values, so each value is obtained when injectMembers runs, not
   * when this injector is built.
   */
  private final Provider<AdsMediationService> adsMediationServiceProvider;

  private final Provider<AlarmService> alarmServiceProvider;

  private final Provider<RemoteRepository> remoteRepositoryProvider;

  private final Provider<EventLogger> loggerProvider;

  private final Provider<BillingService> billingProvider;

  private final Provider<PrefsRepository> prefsRepositoryProvider;

  /**
   * The constructor and create take the providers in the same order; each has a distinct type, so
   * a mismatched order fails to compile.
   */
  public MainActivity_MembersInjector(Provider<AdsMediationService> adsMediationServiceProvider,
      Provider<AlarmService> alarmServiceProvider,
      Provider<RemoteRepository> remoteRepositoryProvider, Provider<EventLogger> loggerProvider,
      Provider<BillingService> billingProvider,
      Provider<PrefsRepository> prefsRepositoryProvider) {
    this.adsMediationServiceProvider = adsMediationServiceProvider;
    this.alarmServiceProvider = alarmServiceProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.loggerProvider = loggerProvider;
    this.billingProvider = billingProvider;
    this.prefsRepositoryProvider = prefsRepositoryProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<AdsMediationService> adsMediationServiceProvider,
      Provider<AlarmService> alarmServiceProvider,
      Provider<RemoteRepository> remoteRepositoryProvider, Provider<EventLogger> loggerProvider,
      Provider<BillingService> billingProvider,
      Provider<PrefsRepository> prefsRepositoryProvider) {
    return new MainActivity_MembersInjector(adsMediationServiceProvider, alarmServiceProvider, remoteRepositoryProvider, loggerProvider, billingProvider, prefsRepositoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each get happens right before its write, so if a provider throws, the fields set earlier
    // stay filled and all later ones stay unset.
    injectAdsMediationService(instance, adsMediationServiceProvider.get());
    injectAlarmService(instance, alarmServiceProvider.get());
    injectRemoteRepository(instance, remoteRepositoryProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectBilling(instance, billingProvider.get());
    injectPrefsRepository(instance, prefsRepositoryProvider.get());
  }

  public static void injectAdsMediationService(MainActivity instance,
      AdsMediationService adsMediationService) {
    // Writes straight to the field, so MainActivity must declare it non-private in this package;
    // the same holds for every setter below.
    instance.adsMediationService = adsMediationService;
  }

  public static void injectAlarmService(MainActivity instance, AlarmService alarmService) {
    instance.alarmService = alarmService;
  }

  public static void injectRemoteRepository(MainActivity instance,
      RemoteRepository remoteRepository) {
    instance.remoteRepository = remoteRepository;
  }

  public static void injectLogger(MainActivity instance, EventLogger logger) {
    instance.logger = logger;
  }

  public static void injectBilling(MainActivity instance, BillingService billing) {
    instance.billing = billing;
  }

  public static void injectPrefsRepository(MainActivity instance,
      PrefsRepository prefsRepository) {
    instance.prefsRepository = prefsRepository;
  }
}
