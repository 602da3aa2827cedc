/*
 * Component entry point that injects dependencies into an existing ContactUsFragment.
 */
package com.dralafen.cleaner.junk.remove.ui.features.contact;

public interface ContactUsFragment_GeneratedInjector {
  void injectContactUsFragment(ContactUsFragment contactUsFragment);
}
