/*
 * Declares the hook through which the injection framework fills MainFragment's fields.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main;

public interface MainFragment_GeneratedInjector {
  void injectMainFragment(MainFragment mainFragment);
}
