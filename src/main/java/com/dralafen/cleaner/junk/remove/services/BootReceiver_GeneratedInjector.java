/*
 * Declares the entry point Dagger uses to fill a BootReceiver's injected fields.
 */
package com.dralafen.cleaner.junk.remove.services;

public interface BootReceiver_GeneratedInjector {
  void injectBootReceiver(BootReceiver bootReceiver);
}
