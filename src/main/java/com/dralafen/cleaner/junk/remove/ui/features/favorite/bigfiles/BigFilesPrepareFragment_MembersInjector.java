/*
 * Fills the logger and adsMediationService fields of a BigFilesPrepareFragment from two stored
 * providers. The constructor and create only keep the providers. injectMembers resolves one value
 * from each provider per call and passes it to a static setter that writes the matching field
 * directly.
 */
package com.dralafen.cleaner.junk.remove.ui.features.favorite.bigfiles;

import com.dralafen.cleaner.junk.remove.utils.AdsMediationService;
import com.dralafen.cleaner.junk.remove.utils.EventLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BigFilesPrepareFragment_MembersInjector implements MembersInjector<BigFilesPrepareFragment> {
  private final Provider<EventLogger> loggerProvider;

  private final Provider<AdsMediationService> adsMediationServiceProvider;

  public BigFilesPrepareFragment_MembersInjector(Provider<EventLogger> loggerProvider,
      Provider<AdsMediationService> adsMediationServiceProvider) {
    this.loggerProvider = loggerProvider;
    this.adsMediationServiceProvider = adsMediationServiceProvider;
  }

  public static MembersInjector<BigFilesPrepareFragment> create(
      Provider<EventLogger> loggerProvider,
      Provider<AdsMediationService> adsMediationServiceProvider) {
    return new BigFilesPrepareFragment_MembersInjector(loggerProvider, adsMediationServiceProvider);
  }

  @Override
  public void injectMembers(BigFilesPrepareFragment instance) {
    // Resolved in this order, logger first and then the ads service, and nothing is cached, so
    // each injected fragment receives the values the providers return during that call.
    injectLogger(instance, loggerProvider.get());
    injectAdsMediationService(instance, adsMediationServiceProvider.get());
  }

  public static void injectLogger(BigFilesPrepareFragment instance, EventLogger logger) {
    instance.logger = logger;
  }

  /**
   * Static, so a caller can set this single field on a fragment without holding an injector
   * instance. The field must stay non-private and visible within this package because it is
   * written directly.
   */
  public static void injectAdsMediationService(BigFilesPrepareFragment instance,
      AdsMediationService adsMediationService) {
    instance.adsMediationService = adsMediationService;
  }
}
