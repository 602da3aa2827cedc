/*
 * Supplies NotificationService to Dagger by resolving a Context from its provider at each get()
 * and passing it to AppModule. The static provideNotificationService is the same path without the
 * provider, for callers already holding a Context.
 */
package com.dralafen.cleaner.junk.remove.di;

import android.content.Context;

import com.dralafen.cleaner.junk.remove.utils.NotificationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every get() asks the module for a NotificationService again. This class stores none.
 */
public final class AppModule_ProvideNotificationServiceFactory implements Factory<NotificationService> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideNotificationServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationService get() {
    return provideNotificationService(contextProvider.get());
  }

  public static AppModule_ProvideNotificationServiceFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideNotificationServiceFactory(contextProvider);
  }

  public static NotificationService provideNotificationService(Context context) {
    // Preconditions.checkNotNull turns a null result into a NullPointerException carrying this
    // message, so injected NotificationService fields are never null.
    return Preconditions.checkNotNull(AppModule.INSTANCE.provideNotificationService(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
