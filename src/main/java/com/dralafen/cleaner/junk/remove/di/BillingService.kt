/*
 * Provides the billing service as an application singleton. It is built from the shared
 * preferences repository and the remote repository bound in other modules.
 */
package com.dralafen.cleaner.junk.remove.di

import com.dralafen.cleaner.junk.remove.data.repositories.PrefsRepository
import com.dralafen.cleaner.junk.remove.data.repositories.RemoteRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ApplicationComponent

import javax.inject.Singleton

@Module
@InstallIn(ApplicationComponent::class)
internal object BillingService {

    @Provides
    @Singleton
    fun provideBillingService(
        prefsRepository: PrefsRepository,
        remoteRepository: RemoteRepository
    ) = com.dralafen.cleaner.junk.remove.utils.BillingService(
        prefsRepository,
        remoteRepository
    )
}
