/*
 * Supplies the installed-applications data layer as application singletons. ApplicationsDataSource
 * is built from the application Context and wrapped by ApplicationsRepository. Every consumer
 * therefore shares one repository over one data source.
 */
package com.dralafen.cleaner.junk.remove.di

import android.content.Context

import com.dralafen.cleaner.junk.remove.data.local.ApplicationsDataSource
import com.dralafen.cleaner.junk.remove.data.repositories.ApplicationsRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ApplicationComponent
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
@InstallIn(ApplicationComponent::class)
internal object ApplicationsModule {

    @Provides
    @Singleton
    fun provideApplicationsDataSource(@ApplicationContext context: Context): ApplicationsDataSource =
        ApplicationsDataSource(context)

    /**
     * Hilt resolves the data source from the provider above, so the repository always wraps that
     * single shared instance.
     */
    @Provides
    @Singleton
    fun provideApplicationsRepository(applicationsDataSource: ApplicationsDataSource): ApplicationsRepository =
        ApplicationsRepository(applicationsDataSource)
}
