/*
 * Adds field injection to ToolbarService, a plain Service. onCreate injects before the base runs.
 * inject goes through generatedComponent, which lazily creates a single ServiceComponentManager
 * and casts its component to this service's injector.
 */
package com.dralafen.cleaner.junk.remove.services;

import android.app.Service;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ToolbarService extends Service implements GeneratedComponentManager<Object> {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  Hilt_ToolbarService() {
    super();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes before super.onCreate, so the fields are ready for the subclass's onCreate.
    inject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  protected final ServiceComponentManager componentManager() {
    // The first null check skips locking once the manager exists. The second, under
    // componentManagerLock, stops two racing threads from both creating one, and volatile
    // publishes the manager fully built.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    ((ToolbarService_GeneratedInjector) generatedComponent()).injectToolbarService(UnsafeCasts.<ToolbarService>unsafeCast(this));
  }
}
