/*
 * Declares the entry point Dagger uses to fill an AlarmReceiver's injected fields.
 */
package com.dralafen.cleaner.junk.remove.services;

public interface AlarmReceiver_GeneratedInjector {
  void injectAlarmReceiver(AlarmReceiver alarmReceiver);
}
