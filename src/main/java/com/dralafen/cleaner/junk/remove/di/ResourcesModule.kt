/*
 * Supplies the resources data layer as application singletons. ResourceDataSource is built from
 * the application Context and wrapped by ResourceRepository, so every consumer shares one instance
 * of each.
 */
package com.dralafen.cleaner.junk.remove.di

import android.content.Context

import com.dralafen.cleaner.junk.remove.data.local.ResourceDataSource
import com.dralafen.cleaner.junk.remove.data.repositories.ResourceRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ApplicationComponent
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
@InstallIn(ApplicationComponent::class)
internal object ResourcesModule {

    @Provides
    @Singleton
    fun provideResourcesDataSource(@ApplicationContext context: Context): ResourceDataSource =
        ResourceDataSource(context)

    @Provides
    @Singleton
    fun provideResourceRepository(resourceDataSource: ResourceDataSource): ResourceRepository =
        ResourceRepository(resourceDataSource)
}
