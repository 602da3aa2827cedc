/*
 * Declares the hook the injection framework uses to inject BatteryProcessFragment.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.battery;

public interface BatteryProcessFragment_GeneratedInjector {
  void injectBatteryProcessFragment(BatteryProcessFragment batteryProcessFragment);
}
