/*
 * Stateless pass-through that forwards app listing, process killing and app deletion to
 * ApplicationsDataSource, so each result type and any exception come straight from that source.
 */
package com.dralafen.cleaner.junk.remove.data.repositories

import com.dralafen.cleaner.junk.remove.data.local.ApplicationsDataSource

class ApplicationsRepository(private val appsDataSource: ApplicationsDataSource) {

    fun getInstalledApplications() =
        appsDataSource.getInstalledApplications()

    fun getRunningApplications() =
        appsDataSource.getRunningApplications()

    fun killProcess(packageName: String) =
        appsDataSource.killProcess(packageName)

    fun deleteApplication(packageName: String) =
        appsDataSource.deleteApplication(packageName)

}
