/*
 * Declares the injection entry point that fills App's injected members.
 */
package com.dralafen.cleaner.junk.remove;

public interface App_GeneratedInjector {
  void injectApp(App app);
}
