package com.dralafen.cleaner.junk.remove.notify

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper until [done] holds: the receivers, services and screens hand work to IO
 * coroutines and Timer threads that post back to it. Fails after [timeoutMs].
 */
internal fun waitUntil(timeoutMs: Long = 20_000, what: String = "condition", done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
        Thread.sleep(50)
    }
}
