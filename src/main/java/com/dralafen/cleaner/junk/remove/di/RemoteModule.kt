/*
 * Wires the remote API and ad-related services into application singletons. Retrofit from
 * AppModule generates RemoteService, which RemoteDataSource wraps. RemoteRepository then combines
 * that network source with AdsLocalDataSource, which sits on the shared preferences and Gson.
 * AdsMediationService sits on top and takes the remote and prefs repositories plus the event
 * logger. Hilt orders construction by dependency, not by declaration order.
 */
package com.dralafen.cleaner.junk.remove.di

import android.content.SharedPreferences

import com.dralafen.cleaner.junk.remove.data.local.AdsLocalDataSource
import com.dralafen.cleaner.junk.remove.data.remote.RemoteDataSource
import com.dralafen.cleaner.junk.remove.data.remote.RemoteService
import com.dralafen.cleaner.junk.remove.data.repositories.PrefsRepository
import com.dralafen.cleaner.junk.remove.data.repositories.RemoteRepository
import com.dralafen.cleaner.junk.remove.utils.AdsMediationService
import com.dralafen.cleaner.junk.remove.utils.EventLogger
import com.google.gson.Gson

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ApplicationComponent

import javax.inject.Singleton

import retrofit2.Retrofit

@Module
@InstallIn(ApplicationComponent::class)
internal object RemoteModule {

    @Provides
    @Singleton
    fun provideAdsService(retrofit: Retrofit): RemoteService =
        retrofit.create(RemoteService::class.java)

    @Provides
    @Singleton
    fun provideAdsDataSource(service: RemoteService): RemoteDataSource = RemoteDataSource(service)

    @Provides
    @Singleton
    fun provideAdsRepository(
        dataSource: RemoteDataSource,
        localDataSource: AdsLocalDataSource
    ) = RemoteRepository(
        dataSource,
        localDataSource
    )

    @Provides
    @Singleton
    fun provideAdsLocalDataSource(sharedPreferences: SharedPreferences, gson: Gson) =
        AdsLocalDataSource(sharedPreferences, gson)

    @Provides
    @Singleton
    fun provideAdsMediationService(
        remoteRepository: RemoteRepository,
        prefsRepository: PrefsRepository,
        logger: EventLogger
    ): AdsMediationService =
        AdsMediationService(remoteRepository, prefsRepository, logger)
}
