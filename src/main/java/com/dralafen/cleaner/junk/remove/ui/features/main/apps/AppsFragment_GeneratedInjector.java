/*
 * Declares the hook the injection framework uses to fill AppsFragment's fields.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.apps;

public interface AppsFragment_GeneratedInjector {
  void injectAppsFragment(AppsFragment appsFragment);
}
