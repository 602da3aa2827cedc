/*
 * Declares the single hook a component uses to inject a FanFragment's members.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.fan;

public interface FanFragment_GeneratedInjector {
  void injectFanFragment(FanFragment fanFragment);
}
