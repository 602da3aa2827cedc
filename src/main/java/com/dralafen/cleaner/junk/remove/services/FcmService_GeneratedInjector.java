/*
 * Declares the entry point Dagger uses to fill an FcmService's injected fields.
 */
package com.dralafen.cleaner.junk.remove.services;

public interface FcmService_GeneratedInjector {
  void injectFcmService(FcmService fcmService);
}
