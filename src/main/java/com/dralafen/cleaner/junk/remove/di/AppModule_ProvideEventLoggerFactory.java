/*
 * Supplies an EventLogger by resolving FirebaseAnalytics from its provider and handing it to
 * AppModule's provideEventLogger. The graph wires the provider through create, and get repeats the
 * lookup and the module call for each request.
 */
package com.dralafen.cleaner.junk.remove.di;

import com.dralafen.cleaner.junk.remove.utils.EventLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideEventLoggerFactory implements Factory<EventLogger> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public AppModule_ProvideEventLoggerFactory(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public EventLogger get() {
    // The provider is queried here, not in the constructor, so FirebaseAnalytics is resolved only
    // when an EventLogger is requested.
    return provideEventLogger(firebaseAnalyticsProvider.get());
  }

  public static AppModule_ProvideEventLoggerFactory create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new AppModule_ProvideEventLoggerFactory(firebaseAnalyticsProvider);
  }

  public static EventLogger provideEventLogger(FirebaseAnalytics firebaseAnalytics) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // rather than returning it.
    return Preconditions.checkNotNull(AppModule.INSTANCE.provideEventLogger(firebaseAnalytics),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
