/*
 * Injects FanFragment's Hilt dependencies on the fragment's first attach, while BaseFragment
 * supplies the rest of its behaviour. The first onAttach wraps the host context in a
 * ContextWrapper bound to this fragment, stores it, and then calls inject(), which reaches the
 * component through the lazily built manager. getContext and onGetLayoutInflater hand out wrapped
 * contexts, so views and code using them can find this fragment's component. The manager is
 * created once, under componentManagerLock.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.fan;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.dralafen.cleaner.junk.remove.ui.base.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FanFragment extends BaseFragment implements GeneratedComponentManager<Object> {
  /**
   * Also marks whether injection has run; it is null before the first onAttach, and getContext
   * returns that null.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile because componentManager reads it outside the lock.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * The package-private constructor limits subclassing to this package, such as FanFragment.
   */
  Hilt_FanFragment() {
    super();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    // If onAttach(Activity) also fires for this attach, the repeat call sees componentContext set
    // and skips injection.
    initializeComponentContext();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes on the first attach or a re-attach to the same activity, and throws for a different
    // activity.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
  }

  private void initializeComponentContext() {
    // Injects only on the first onAttach; the wrapper lets views find the fragment component.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Follows the store of the wrapper, so FanFragment's members are injected by the end of
      // onAttach, not earlier.
      inject();
    }
  }

  @Override
  public Context getContext() {
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated with this inflater get a context wrapping this fragment, so they can find its
    // component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected final FragmentComponentManager componentManager() {
    // Double-checked locking: the lock is only taken while the manager is missing, and the inner
    // check stops a second creation.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Needs this object to be a FanFragment and the component to implement
   * FanFragment_GeneratedInjector, or a cast throws.
   */
  protected void inject() {
    ((FanFragment_GeneratedInjector) generatedComponent()).injectFanFragment(UnsafeCasts.<FanFragment>unsafeCast(this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
    // Uses the superclass factory whenever Hilt returns null here.
    return factory != null ? factory : super.getDefaultViewModelProviderFactory();
  }
}
