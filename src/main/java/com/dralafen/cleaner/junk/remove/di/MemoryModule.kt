/*
 * Supplies the memory data layer as application singletons. MemoryDataSource is built from the
 * application Context and wrapped by MemoryRepository, so all consumers share one instance of
 * each.
 */
package com.dralafen.cleaner.junk.remove.di

import android.content.Context

import com.dralafen.cleaner.junk.remove.data.local.MemoryDataSource
import com.dralafen.cleaner.junk.remove.data.repositories.MemoryRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ApplicationComponent
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
@InstallIn(ApplicationComponent::class)
internal object MemoryModule {

    @Provides
    @Singleton
    fun provideMemoryDataSource(@ApplicationContext context: Context): MemoryDataSource =
        MemoryDataSource(context)

    @Provides
    @Singleton
    fun provideMemoryRepository(memoryDataSource: MemoryDataSource): MemoryRepository =
        MemoryRepository(memoryDataSource)
}
