/*
 * Declares the single hook a component uses to inject a DoneFragment's members.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.done;

public interface DoneFragment_GeneratedInjector {
  void injectDoneFragment(DoneFragment doneFragment);
}
