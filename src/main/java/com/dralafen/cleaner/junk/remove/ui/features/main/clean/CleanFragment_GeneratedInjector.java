/*
 * Declares the single hook a component uses to inject a CleanFragment's members.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.clean;

public interface CleanFragment_GeneratedInjector {
  void injectCleanFragment(CleanFragment cleanFragment);
}
