/*
 * Declares the entry point Dagger uses to fill a BatteryReceiver's injected fields.
 */
package com.dralafen.cleaner.junk.remove.services;

public interface BatteryReceiver_GeneratedInjector {
  void injectBatteryReceiver(BatteryReceiver batteryReceiver);
}
