/*
 * Declares the single hook a component uses to inject a FanProcessFragment's members.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.fan;

public interface FanProcessFragment_GeneratedInjector {
  void injectFanProcessFragment(FanProcessFragment fanProcessFragment);
}
