/*
 * Fills logger and adsMediationService on a SpeedPrepareFragment from the two providers held since
 * construction. injectMembers reads each provider once and passes the values to separate static
 * setters, which may also be called alone to set one field while leaving the other untouched.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.speed;

import com.dralafen.cleaner.junk.remove.utils.AdsMediationService;
import com.dralafen.cleaner.junk.remove.utils.EventLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpeedPrepareFragment_MembersInjector implements MembersInjector<SpeedPrepareFragment> {
  /**
   * Kept as a Provider, so an EventLogger is obtained only when injectMembers runs.
   */
  private final Provider<EventLogger> loggerProvider;

  /**
   * Read after the logger provider in each injectMembers call.
   */
  private final Provider<AdsMediationService> adsMediationServiceProvider;

  public SpeedPrepareFragment_MembersInjector(Provider<EventLogger> loggerProvider,
      Provider<AdsMediationService> adsMediationServiceProvider) {
    this.loggerProvider = loggerProvider;
    this.adsMediationServiceProvider = adsMediationServiceProvider;
  }

  public static MembersInjector<SpeedPrepareFragment> create(Provider<EventLogger> loggerProvider,
      Provider<AdsMediationService> adsMediationServiceProvider) {
    return new SpeedPrepareFragment_MembersInjector(loggerProvider, adsMediationServiceProvider);
  }

  @Override
  public void injectMembers(SpeedPrepareFragment instance) {
    // No rollback between the two steps: if the ad service provider throws, logger is already
    // replaced while adsMediationService is unchanged.
    injectLogger(instance, loggerProvider.get());
    injectAdsMediationService(instance, adsMediationServiceProvider.get());
  }

  public static void injectLogger(SpeedPrepareFragment instance, EventLogger logger) {
    instance.logger = logger;
  }

  /**
   * Direct assignment with no null check; a null argument leaves the field null.
   */
  public static void injectAdsMediationService(SpeedPrepareFragment instance,
      AdsMediationService adsMediationService) {
    instance.adsMediationService = adsMediationService;
  }
}
