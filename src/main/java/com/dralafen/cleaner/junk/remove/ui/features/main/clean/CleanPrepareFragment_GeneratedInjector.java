/*
 * Declares the single hook a component uses to inject a CleanPrepareFragment's members.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.clean;

public interface CleanPrepareFragment_GeneratedInjector {
  void injectCleanPrepareFragment(CleanPrepareFragment cleanPrepareFragment);
}
