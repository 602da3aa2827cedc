/*
 * Fills two fields of BatteryProcessFragment, logger and adsMediationService, each from its own
 * provider. injectMembers resolves both providers on every call and assigns the values through
 * static setters. Each setter can also be called on its own with an object the caller already
 * holds.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.battery;

import com.dralafen.cleaner.junk.remove.utils.AdsMediationService;
import com.dralafen.cleaner.junk.remove.utils.EventLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BatteryProcessFragment_MembersInjector implements MembersInjector<BatteryProcessFragment> {
  private final Provider<EventLogger> loggerProvider;

  private final Provider<AdsMediationService> adsMediationServiceProvider;

  public BatteryProcessFragment_MembersInjector(Provider<EventLogger> loggerProvider,
      Provider<AdsMediationService> adsMediationServiceProvider) {
    this.loggerProvider = loggerProvider;
    this.adsMediationServiceProvider = adsMediationServiceProvider;
  }

  public static MembersInjector<BatteryProcessFragment> create(Provider<EventLogger> loggerProvider,
      Provider<AdsMediationService> adsMediationServiceProvider) {
    return new BatteryProcessFragment_MembersInjector(loggerProvider, adsMediationServiceProvider);
  }

  @Override
  public void injectMembers(BatteryProcessFragment instance) {
    // Each provider is asked once per injection, so whether fragments share a logger or ads
    // service depends on the scope of each binding.
    injectLogger(instance, loggerProvider.get());
    injectAdsMediationService(instance, adsMediationServiceProvider.get());
  }

  public static void injectLogger(BatteryProcessFragment instance, EventLogger logger) {
    instance.logger = logger;
  }

  /**
   * Like injectLogger, this writes the field directly, so adsMediationService must not be private
   * in BatteryProcessFragment.
   */
  public static void injectAdsMediationService(BatteryProcessFragment instance,
      AdsMediationService adsMediationService) {
    instance.adsMediationService = adsMediationService;
  }
}
