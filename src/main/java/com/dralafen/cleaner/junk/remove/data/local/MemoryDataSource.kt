/*
 * Reports used and total bytes for RAM through ActivityManager. It does the same for the storage
 * volume holding the app's external files directory through StatFs, each as one entity.
 */
package com.dralafen.cleaner.junk.remove.data.local

import android.app.ActivityManager
import android.content.Context
import android.os.Environment
import android.os.StatFs
import com.dralafen.cleaner.junk.remove.data.entities.MemoryStatusEntity

class MemoryDataSource(private val context: Context) {
    fun getRamStatus(): MemoryStatusEntity {
        val mi = ActivityManager.MemoryInfo()
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        activityManager.getMemoryInfo(mi)
        // Used RAM is total minus what the system counts as available: 8 GB total with 3 GB
        // available gives 5 GB used.
        return MemoryStatusEntity(
            mi.totalMem - mi.availMem,
            mi.totalMem
        )
    }

    fun getRomStatus(): MemoryStatusEntity {
        // If storage isn't mounted or the directory is null, both values are 0. A caller that
        // computes a percentage must check for division by zero.
        return if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            context.getExternalFilesDir(null)?.let {
                val statFs = StatFs(it.path)
                MemoryStatusEntity(
                    statFs.totalBytes - statFs.freeBytes,
                    statFs.totalBytes
                )
            } ?: MemoryStatusEntity(0L, 0L)
        } else
            MemoryStatusEntity(0L, 0L)
    }
}
