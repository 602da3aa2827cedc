/*
 * Declares the single method through which a SpeedFragment instance receives its injected fields.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.speed;

public interface SpeedFragment_GeneratedInjector {
  void injectSpeedFragment(SpeedFragment speedFragment);
}
