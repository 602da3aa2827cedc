/*
 * Fills two fields of an OptimizationProcessFragment, logger and adsMediationService, from the
 * providers supplied to the constructor. Each injectMembers call pulls one value from each
 * provider and passes it to a static setter for that field. Because the setters assign the fields
 * directly, both fields must be accessible from this package.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.optimization;

import com.dralafen.cleaner.junk.remove.utils.AdsMediationService;
import com.dralafen.cleaner.junk.remove.utils.EventLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OptimizationProcessFragment_MembersInjector implements MembersInjector<OptimizationProcessFragment> {
  /**
   * Stored unresolved; a value is obtained from it on each injectMembers call.
   */
  private final Provider<EventLogger> loggerProvider;

  /**
   * Like the logger provider, read only when injectMembers runs.
   */
  private final Provider<AdsMediationService> adsMediationServiceProvider;

  public OptimizationProcessFragment_MembersInjector(Provider<EventLogger> loggerProvider,
      Provider<AdsMediationService> adsMediationServiceProvider) {
    this.loggerProvider = loggerProvider;
    this.adsMediationServiceProvider = adsMediationServiceProvider;
  }

  public static MembersInjector<OptimizationProcessFragment> create(
      Provider<EventLogger> loggerProvider,
      Provider<AdsMediationService> adsMediationServiceProvider) {
    return new OptimizationProcessFragment_MembersInjector(loggerProvider, adsMediationServiceProvider);
  }

  @Override
  public void injectMembers(OptimizationProcessFragment instance) {
    // Assignment order is logger first, then adsMediationService; an exception from the second
    // provider leaves the fragment with a new logger and an old or unset ad service.
    injectLogger(instance, loggerProvider.get());
    injectAdsMediationService(instance, adsMediationServiceProvider.get());
  }

  public static void injectLogger(OptimizationProcessFragment instance, EventLogger logger) {
    instance.logger = logger;
  }

  /**
   * Writes the field without checks, so passing null clears it.
   */
  public static void injectAdsMediationService(OptimizationProcessFragment instance,
      AdsMediationService adsMediationService) {
    instance.adsMediationService = adsMediationService;
  }
}
