/*
 * Component entry point that injects dependencies into an existing MainActivity.
 */
package com.dralafen.cleaner.junk.remove.ui.features;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
