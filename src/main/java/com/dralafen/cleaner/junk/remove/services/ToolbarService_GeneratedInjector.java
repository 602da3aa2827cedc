/*
 * Declares the entry point Dagger uses to fill a ToolbarService's injected fields.
 */
package com.dralafen.cleaner.junk.remove.services;

public interface ToolbarService_GeneratedInjector {
  void injectToolbarService(ToolbarService toolbarService);
}
