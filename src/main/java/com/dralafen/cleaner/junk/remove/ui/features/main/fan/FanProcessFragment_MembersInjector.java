/*
 * Sets a FanProcessFragment's logger and adsMediationService fields from two providers kept since
 * construction. injectMembers fetches one value from each provider and assigns them through the
 * static inject methods, logger first and the ads service second. Those static methods also let
 * callers assign either field alone.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.fan;

import com.dralafen.cleaner.junk.remove.utils.AdsMediationService;
import com.dralafen.cleaner.junk.remove.utils.EventLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FanProcessFragment_MembersInjector implements MembersInjector<FanProcessFragment> {
  private final Provider<EventLogger> loggerProvider;

  private final Provider<AdsMediationService> adsMediationServiceProvider;

  public FanProcessFragment_MembersInjector(Provider<EventLogger> loggerProvider,
      Provider<AdsMediationService> adsMediationServiceProvider) {
    this.loggerProvider = loggerProvider;
    this.adsMediationServiceProvider = adsMediationServiceProvider;
  }

  public static MembersInjector<FanProcessFragment> create(Provider<EventLogger> loggerProvider,
      Provider<AdsMediationService> adsMediationServiceProvider) {
    return new FanProcessFragment_MembersInjector(loggerProvider, adsMediationServiceProvider);
  }

  @Override
  public void injectMembers(FanProcessFragment instance) {
    // Each provider is queried once per call. If the logger provider's get throws, the method
    // stops before adsMediationService is assigned.
    injectLogger(instance, loggerProvider.get());
    injectAdsMediationService(instance, adsMediationServiceProvider.get());
  }

  public static void injectLogger(FanProcessFragment instance, EventLogger logger) {
    instance.logger = logger;
  }

  public static void injectAdsMediationService(FanProcessFragment instance,
      AdsMediationService adsMediationService) {
    instance.adsMediationService = adsMediationService;
  }
}
