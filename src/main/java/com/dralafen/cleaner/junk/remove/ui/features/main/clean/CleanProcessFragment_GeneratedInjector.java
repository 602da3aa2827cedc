/*
 * Declares the single hook a component uses to inject a CleanProcessFragment's members.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.clean;

public interface CleanProcessFragment_GeneratedInjector {
  void injectCleanProcessFragment(CleanProcessFragment cleanProcessFragment);
}
