/*
 * Declares the single hook a component uses to inject a FanPrepareFragment's members.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.fan;

public interface FanPrepareFragment_GeneratedInjector {
  void injectFanPrepareFragment(FanPrepareFragment fanPrepareFragment);
}
