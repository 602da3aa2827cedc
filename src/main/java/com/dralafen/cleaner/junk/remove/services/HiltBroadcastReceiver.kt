/*
 * Abstract receiver base whose onReceive does nothing, giving subclasses a concrete
 * super.onReceive to call.
 */
package com.dralafen.cleaner.junk.remove.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

abstract class HiltBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
    }
}
