/*
 * Declares the one method through which a component supplies the injected members of a
 * BigFilesPrepareFragment.
 */
package com.dralafen.cleaner.junk.remove.ui.features.favorite.bigfiles;

public interface BigFilesPrepareFragment_GeneratedInjector {
  void injectBigFilesPrepareFragment(BigFilesPrepareFragment bigFilesPrepareFragment);
}
