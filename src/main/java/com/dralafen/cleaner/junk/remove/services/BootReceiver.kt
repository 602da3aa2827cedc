/*
 * After boot, re-arms the app's alarm through AlarmService.setNext(true). If quick access is
 * enabled, it also restarts ToolbarService. On Android 8.0 and later the service is started as a
 * foreground service; earlier versions use a plain start. Any other action is ignored.
 */
package com.dralafen.cleaner.junk.remove.services

import android.content.Context
import android.content.Intent
import android.os.Build
import com.dralafen.cleaner.junk.remove.data.repositories.PrefsRepository
import com.dralafen.cleaner.junk.remove.utils.AlarmService
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class BootReceiver : Hilt_BootReceiver() {

    @Inject lateinit var prefsRepository: PrefsRepository
    @Inject lateinit var alarmService: AlarmService

    override fun onReceive(context: Context?, intent: Intent?) {
        // Must run before the injected fields are used.
        super.onReceive(context, intent)
        when(intent?.action) {
            Intent.ACTION_BOOT_COMPLETED -> {
                alarmService.setNext(true)
                if(prefsRepository.isQuickAccessEnabled()) {
                    val service = Intent(context, ToolbarService::class.java)
                    // A service launched with startForegroundService has to call startForeground
                    // soon after, or the system stops it. A null context starts nothing.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) context?.startForegroundService(service) else context?.startService(service)
                }
            }
        }
    }
}
