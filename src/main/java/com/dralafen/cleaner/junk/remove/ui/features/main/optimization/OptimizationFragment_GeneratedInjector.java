/*
 * Declares the single method through which an OptimizationFragment instance receives its injected
 * fields.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.optimization;

public interface OptimizationFragment_GeneratedInjector {
  void injectOptimizationFragment(OptimizationFragment optimizationFragment);
}
