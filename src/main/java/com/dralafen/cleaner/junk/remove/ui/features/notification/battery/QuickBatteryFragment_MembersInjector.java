/*
 * Supplies a QuickBatteryFragment with its EventLogger and AdsMediationService under Dagger's
 * MembersInjector contract. The injector keeps one provider per dependency. injectMembers takes a
 * value from each and passes it to a static setter that assigns the matching field. The setters
 * can also be used alone to set one field directly.
 */
package com.dralafen.cleaner.junk.remove.ui.features.notification.battery;

import com.dralafen.cleaner.junk.remove.utils.AdsMediationService;
import com.dralafen.cleaner.junk.remove.utils.EventLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuickBatteryFragment_MembersInjector implements MembersInjector<QuickBatteryFragment> {
  private final Provider<EventLogger> loggerProvider;

  private final Provider<AdsMediationService> adsMediationServiceProvider;

  public QuickBatteryFragment_MembersInjector(Provider<EventLogger> loggerProvider,
      Provider<AdsMediationService> adsMediationServiceProvider) {
    this.loggerProvider = loggerProvider;
    this.adsMediationServiceProvider = adsMediationServiceProvider;
  }

  public static MembersInjector<QuickBatteryFragment> create(Provider<EventLogger> loggerProvider,
      Provider<AdsMediationService> adsMediationServiceProvider) {
    return new QuickBatteryFragment_MembersInjector(loggerProvider, adsMediationServiceProvider);
  }

  @Override
  public void injectMembers(QuickBatteryFragment instance) {
    // The logger is assigned first, then the ads service, and each provider is queried exactly
    // once per call.
    injectLogger(instance, loggerProvider.get());
    injectAdsMediationService(instance, adsMediationServiceProvider.get());
  }

  public static void injectLogger(QuickBatteryFragment instance, EventLogger logger) {
    instance.logger = logger;
  }

  public static void injectAdsMediationService(QuickBatteryFragment instance,
      AdsMediationService adsMediationService) {
    // Direct assignment, so the adsMediationService field must be visible from this package.
    instance.adsMediationService = adsMediationService;
  }
}
