/*
 * Reads the installed package list from PackageManager and drops system packages and this app.
 * Each remaining package becomes an entity with its label, icon and APK size. The other two
 * methods pass a package name on to the system: one to kill its background processes, one to open
 * the uninstall screen.
 */
package com.dralafen.cleaner.junk.remove.data.local

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.dralafen.cleaner.junk.remove.data.entities.ApplicationEntity
import com.dralafen.cleaner.junk.remove.extensions.isSystem
import java.io.File

class ApplicationsDataSource(private val context: Context) {

    fun getInstalledApplications(): List<ApplicationEntity> {
        val packages = context.packageManager.getInstalledApplications(0)
        return packages.filter { applicationInfo ->
            !applicationInfo.isSystem() && applicationInfo.packageName != context.packageName
        }.map { applicationInfo ->
            val length = File(applicationInfo.publicSourceDir).length()
            // The size is File.length() of publicSourceDir, the base APK alone, and is 0 when that
            // file can't be read.
            ApplicationEntity(
                applicationInfo.packageName,
                applicationInfo.loadIcon(context.packageManager),
                applicationInfo.loadLabel(context.packageManager).toString(),
                length
            )
        }
    }

    fun getRunningApplications(): List<ApplicationEntity> {
        val packages = context.packageManager.getInstalledApplications(0)
        // This reads the same installed list as above and does not query live processes. The
        // self-exclusion here compares processName, which matches the package name unless the app
        // declares another process name.
        return packages.filter { applicationInfo ->
            !applicationInfo.isSystem() && applicationInfo.processName != context.packageName
        }.map { applicationInfo ->
            val length = File(applicationInfo.publicSourceDir).length()
            ApplicationEntity(
                applicationInfo.packageName,
                applicationInfo.loadIcon(context.packageManager),
                applicationInfo.loadLabel(context.packageManager).toString(),
                length
            )
        }
    }

    fun killProcess(packageName: String) {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Only background processes are killed, and the call needs the KILL_BACKGROUND_PROCESSES
        // permission.
        am.killBackgroundProcesses(packageName)
    }

    fun deleteApplication(packageName: String) {
        val packageUri = Uri.parse("package:$packageName")
        val uninstallIntent = Intent(Intent.ACTION_DELETE, packageUri)
        // NEW_TASK is needed because context may not be an Activity. The user confirms the
        // uninstall, so this returns before anything is removed.
        uninstallIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(uninstallIntent)
    }
}
