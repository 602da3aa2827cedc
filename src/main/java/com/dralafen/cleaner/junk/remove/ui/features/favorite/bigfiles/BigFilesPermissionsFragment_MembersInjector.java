/*
 * Fills the logger field of a BigFilesPermissionsFragment from a stored EventLogger provider. The
 * constructor and create only keep the provider. injectMembers resolves one logger per call and
 * hands it to the static injectLogger, which assigns the field directly.
 */
package com.dralafen.cleaner.junk.remove.ui.features.favorite.bigfiles;

import com.dralafen.cleaner.junk.remove.utils.EventLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BigFilesPermissionsFragment_MembersInjector implements MembersInjector<BigFilesPermissionsFragment> {
  private final Provider<EventLogger> loggerProvider;

  public BigFilesPermissionsFragment_MembersInjector(Provider<EventLogger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<BigFilesPermissionsFragment> create(
      Provider<EventLogger> loggerProvider) {
    return new BigFilesPermissionsFragment_MembersInjector(loggerProvider);
  }

  @Override
  public void injectMembers(BigFilesPermissionsFragment instance) {
    // The provider is asked on every call and nothing is cached here, so each fragment gets
    // whatever instance the provider returns at that moment.
    injectLogger(instance, loggerProvider.get());
  }

  /**
   * Assigns the field directly rather than through a setter, so logger must stay non-private and
   * visible within this package.
   */
  public static void injectLogger(BigFilesPermissionsFragment instance, EventLogger logger) {
    instance.logger = logger;
  }
}
