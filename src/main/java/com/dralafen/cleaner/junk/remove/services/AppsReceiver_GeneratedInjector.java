/*
 * Declares the entry point Dagger uses to fill an AppsReceiver's injected fields.
 */
package com.dralafen.cleaner.junk.remove.services;

public interface AppsReceiver_GeneratedInjector {
  void injectAppsReceiver(AppsReceiver appsReceiver);
}
