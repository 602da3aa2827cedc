/*
 * Declares the one method through which a QuickAppsFragment receives its injected dependencies.
 */
package com.dralafen.cleaner.junk.remove.ui.features.notification.apps;

public interface QuickAppsFragment_GeneratedInjector {
  void injectQuickAppsFragment(QuickAppsFragment quickAppsFragment);
}
