/*
 * Binds the files data layer as application singletons: one FilesDataSource, wrapped by one
 * FilesRepository that every consumer shares.
 */
package com.dralafen.cleaner.junk.remove.di

import com.dralafen.cleaner.junk.remove.data.local.FilesDataSource
import com.dralafen.cleaner.junk.remove.data.repositories.FilesRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ApplicationComponent

import javax.inject.Singleton

@Module
@InstallIn(ApplicationComponent::class)
internal object FilesModule {

    @Provides
    @Singleton
    fun provideFilesDataSource(): FilesDataSource =
        FilesDataSource()

    @Provides
    @Singleton
    fun provideFilesRepository(filesDataSource: FilesDataSource): FilesRepository =
        FilesRepository(filesDataSource)
}
