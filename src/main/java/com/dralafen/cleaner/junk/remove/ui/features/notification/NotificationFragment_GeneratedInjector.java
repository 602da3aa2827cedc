/*
 * Declares the one method through which a NotificationFragment receives its injected dependencies.
 */
package com.dralafen.cleaner.junk.remove.ui.features.notification;

public interface NotificationFragment_GeneratedInjector {
  void injectNotificationFragment(NotificationFragment notificationFragment);
}
