/*
 * Declares the method through which a Dagger component injects a QuickSpeedFragment.
 */
package com.dralafen.cleaner.junk.remove.ui.features.notification.speed;

public interface QuickSpeedFragment_GeneratedInjector {
    abstract public void injectQuickSpeedFragment(QuickSpeedFragment quickSpeedFragment);
}
