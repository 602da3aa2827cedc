/*
 * Declares the one method through which a QuickBatteryFragment receives its injected dependencies.
 */
package com.dralafen.cleaner.junk.remove.ui.features.notification.battery;

public interface QuickBatteryFragment_GeneratedInjector {
  void injectQuickBatteryFragment(QuickBatteryFragment quickBatteryFragment);
}
