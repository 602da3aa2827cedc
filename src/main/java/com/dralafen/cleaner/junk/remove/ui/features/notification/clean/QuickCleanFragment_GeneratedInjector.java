/*
 * Declares the hook a Dagger component uses to fill a QuickCleanFragment's injected fields.
 */
package com.dralafen.cleaner.junk.remove.ui.features.notification.clean;

public interface QuickCleanFragment_GeneratedInjector {
  void injectQuickCleanFragment(QuickCleanFragment quickCleanFragment);
}
