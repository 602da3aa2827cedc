/*
 * Component entry point that injects dependencies into an existing GdprActivity.
 */
package com.dralafen.cleaner.junk.remove.ui.features;

public interface GdprActivity_GeneratedInjector {
  void injectGdprActivity(GdprActivity gdprActivity);
}
