/*
 * Sets fixed RAM and storage figures on Robolectric's ActivityManager and StatFs shadows, so the
 * start tests can assert exact memory percentages.
 */
package com.dralafen.cleaner.junk.remove.start

import android.app.ActivityManager
import android.content.Context
import android.os.Environment
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs

/**
 * Gives the simulated phone memory to measure, as a device has: 4 GiB RAM with 1.5 GiB available
 * (62 % used) and mounted storage of 32 GiB with 8 GiB free (75 % used). Robolectric reports zeros
 * otherwise.
 */
internal fun deviceMemory() {
    val app = RuntimeEnvironment.getApplication()
    val gib = 1L shl 30
    shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setMemoryInfo(
        ActivityManager.MemoryInfo().apply {
            totalMem = 4 * gib
            // 3 * gib / 2 is 1.5 GiB; multiplying before dividing keeps the Long division exact.
            availMem = 3 * gib / 2
        }
    )
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
    // 32 GiB in 4096-byte blocks is 2^35 / 2^12 = 8,388,608 blocks, which fits in an Int.
    val blocks = (32 * gib / 4096).toInt()
    // A quarter of the blocks free and available is 8 GiB, registered for the app's external files
    // directory.
    ShadowStatFs.registerStats(app.getExternalFilesDir(null), blocks, blocks / 4, blocks / 4)
}
