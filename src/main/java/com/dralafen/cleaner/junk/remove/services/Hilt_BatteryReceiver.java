/*
 * Injects BatteryReceiver's fields on every broadcast before HiltBroadcastReceiver's onReceive
 * runs. The injector is the component BroadcastReceiverComponentManager resolves from the
 * broadcast's Context.
 */
package com.dralafen.cleaner.junk.remove.services;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BatteryReceiver extends HiltBroadcastReceiver {
  Hilt_BatteryReceiver() {
    super();
  }

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    // The fields are set on every broadcast, before the subclass reads any of them.
    inject(context);
    super.onReceive(context, intent);
  }

  /**
   * No type check happens in unsafeCast. Only a real BatteryReceiver passes the injector call
   * without a ClassCastException.
   */
  protected void inject(Context context) {
    ((BatteryReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectBatteryReceiver(UnsafeCasts.<BatteryReceiver>unsafeCast(this));
  }
}
