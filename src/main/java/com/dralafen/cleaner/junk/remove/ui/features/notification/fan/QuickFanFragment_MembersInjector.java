/*
 * Fills the logger and adsMediationService fields of a QuickFanFragment from two Dagger providers.
 * The providers are kept from construction, and injectMembers fetches a value from each one only
 * when a fragment is injected. The static injectors set one field at a time from a value the
 * caller supplies.
 */
package com.dralafen.cleaner.junk.remove.ui.features.notification.fan;

import com.dralafen.cleaner.junk.remove.utils.AdsMediationService;
import com.dralafen.cleaner.junk.remove.utils.EventLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuickFanFragment_MembersInjector implements MembersInjector<QuickFanFragment> {
  private final Provider<EventLogger> loggerProvider;

  private final Provider<AdsMediationService> adsMediationServiceProvider;

  public QuickFanFragment_MembersInjector(Provider<EventLogger> loggerProvider,
      Provider<AdsMediationService> adsMediationServiceProvider) {
    this.loggerProvider = loggerProvider;
    this.adsMediationServiceProvider = adsMediationServiceProvider;
  }

  public static MembersInjector<QuickFanFragment> create(Provider<EventLogger> loggerProvider,
      Provider<AdsMediationService> adsMediationServiceProvider) {
    return new QuickFanFragment_MembersInjector(loggerProvider, adsMediationServiceProvider);
  }

  @Override
  public void injectMembers(QuickFanFragment instance) {
    // The logger is assigned first, then the ad service, and each provider is queried anew on
    // every injection.
    injectLogger(instance, loggerProvider.get());
    injectAdsMediationService(instance, adsMediationServiceProvider.get());
  }

  /**
   * Assigns the field directly, so QuickFanFragment's field has to remain non-private and the
   * fragment has to remain in this package.
   */
  public static void injectLogger(QuickFanFragment instance, EventLogger logger) {
    instance.logger = logger;
  }

  public static void injectAdsMediationService(QuickFanFragment instance,
      AdsMediationService adsMediationService) {
    instance.adsMediationService = adsMediationService;
  }
}
