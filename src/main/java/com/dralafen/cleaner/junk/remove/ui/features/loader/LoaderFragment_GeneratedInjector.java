/*
 * Declares the one method through which a component supplies the injected members of a
 * LoaderFragment.
 */
package com.dralafen.cleaner.junk.remove.ui.features.loader;

public interface LoaderFragment_GeneratedInjector {
  void injectLoaderFragment(LoaderFragment loaderFragment);
}
