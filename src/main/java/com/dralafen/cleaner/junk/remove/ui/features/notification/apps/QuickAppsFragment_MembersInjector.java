/*
 * Supplies a QuickAppsFragment with its EventLogger and AdsMediationService under Dagger's
 * MembersInjector contract. The injector holds one provider per dependency. injectMembers asks
 * each provider for a value and hands it to a static setter that assigns the matching field. The
 * static setters can also be called on their own to set a single field without going through the
 * providers.
 */
package com.dralafen.cleaner.junk.remove.ui.features.notification.apps;

import com.dralafen.cleaner.junk.remove.utils.AdsMediationService;
import com.dralafen.cleaner.junk.remove.utils.EventLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuickAppsFragment_MembersInjector implements MembersInjector<QuickAppsFragment> {
  private final Provider<EventLogger> loggerProvider;

  private final Provider<AdsMediationService> adsMediationServiceProvider;

  public QuickAppsFragment_MembersInjector(Provider<EventLogger> loggerProvider,
      Provider<AdsMediationService> adsMediationServiceProvider) {
    this.loggerProvider = loggerProvider;
    this.adsMediationServiceProvider = adsMediationServiceProvider;
  }

  public static MembersInjector<QuickAppsFragment> create(Provider<EventLogger> loggerProvider,
      Provider<AdsMediationService> adsMediationServiceProvider) {
    return new QuickAppsFragment_MembersInjector(loggerProvider, adsMediationServiceProvider);
  }

  @Override
  public void injectMembers(QuickAppsFragment instance) {
    // The logger is set before the ads service, and each provider is asked exactly once per
    // injectMembers call.
    injectLogger(instance, loggerProvider.get());
    injectAdsMediationService(instance, adsMediationServiceProvider.get());
  }

  public static void injectLogger(QuickAppsFragment instance, EventLogger logger) {
    instance.logger = logger;
  }

  public static void injectAdsMediationService(QuickAppsFragment instance,
      AdsMediationService adsMediationService) {
    // Plain field assignment, so adsMediationService must be reachable from this package.
    instance.adsMediationService = adsMediationService;
  }
}
