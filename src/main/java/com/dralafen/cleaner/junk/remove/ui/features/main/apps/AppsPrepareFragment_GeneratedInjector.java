/*
 * Declares the hook the injection framework uses to inject AppsPrepareFragment.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.apps;

public interface AppsPrepareFragment_GeneratedInjector {
  void injectAppsPrepareFragment(AppsPrepareFragment appsPrepareFragment);
}
