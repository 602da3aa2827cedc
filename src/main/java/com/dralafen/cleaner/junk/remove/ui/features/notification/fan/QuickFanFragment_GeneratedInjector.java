/*
 * Declares the hook a Dagger component uses to fill a QuickFanFragment's injected fields.
 */
package com.dralafen.cleaner.junk.remove.ui.features.notification.fan;

public interface QuickFanFragment_GeneratedInjector {
  void injectQuickFanFragment(QuickFanFragment quickFanFragment);
}
