/*
 * Base activity that injects GdprActivity's dependencies before the normal Android create step.
 * onCreate calls inject, which gets the activity-scoped component lazily through componentManager
 * and casts it to GdprActivity_GeneratedInjector to fill the fields. Only after that does
 * super.onCreate run, so anything it triggers can already use them. ViewModel creation is routed
 * to Hilt's activity factory when one exists.
 */
package com.dralafen.cleaner.junk.remove.ui.features;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_GdprActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  Hilt_GdprActivity() {
  }

  Hilt_GdprActivity(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    inject();
    super.onCreate(savedInstanceState);
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      // Double-checked locking: the volatile field plus the lock make sure only one manager is
      // created even when several threads ask at once.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    ((GdprActivity_GeneratedInjector) generatedComponent()).injectGdprActivity(UnsafeCasts.<GdprActivity>unsafeCast(this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = DefaultViewModelFactories.getActivityFactory(this);
    return defaultFactory != null ? defaultFactory : super.getDefaultViewModelProviderFactory();
  }
}
