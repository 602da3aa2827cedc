/*
 * Declares the single method through which a SpeedProcessFragment receives its injected fields.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.speed;

public interface SpeedProcessFragment_GeneratedInjector {
  void injectSpeedProcessFragment(SpeedProcessFragment speedProcessFragment);
}
