/*
 * Builds the application-wide singletons that Hilt injects elsewhere: an HTTP stack, a JSON
 * parser, analytics, preferences, and the notification and alarm services. The network objects
 * chain together. The OkHttpClient from provideOkHttp and the Gson from provideGson feed
 * provideRetrofit, so every API call shares one header set, one logging setup and one TLS policy.
 * Preferences follow a similar chain: default SharedPreferences go into PrefsDataSource, then
 * PrefsRepository, which AlarmService also takes. Each provider is application-scoped, so every
 * object is built once and the same instance is shared.
 */
package com.dralafen.cleaner.junk.remove.di

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import com.dralafen.cleaner.junk.remove.data.local.PrefsDataSource
import com.dralafen.cleaner.junk.remove.data.repositories.PrefsRepository
import com.dralafen.cleaner.junk.remove.extensions.getAndroidId
import com.dralafen.cleaner.junk.remove.extensions.getLocale
import com.dralafen.cleaner.junk.remove.utils.AlarmService
import com.dralafen.cleaner.junk.remove.utils.EventLogger
import com.dralafen.cleaner.junk.remove.utils.NotificationService
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ApplicationComponent
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

import okhttp3.CipherSuite
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.TlsVersion
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(ApplicationComponent::class)
internal object AppModule {

    @Provides
    @Singleton
    fun provideRetrofit(client: OkHttpClient, gson: Gson): Retrofit {
        // Reads the base URL from a JVM system property and falls back to the built-in default
        // when it is unset; response bodies are converted with the shared Gson instance.
        return Retrofit.Builder()
            .baseUrl(System.getProperty("cleaner.backend.url", "https://api.service-host.example"))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    @Provides
    @Singleton
    fun provideOkHttp(@ApplicationContext context: Context): OkHttpClient {
        // The first interceptor rebuilds each request with four extra headers: the Android ID, a
        // fixed app id, the locale's toString form, and a fixed version string. The ID and locale
        // are read on every request, so a locale change shows up on the next call. The logging
        // interceptor is added after it, so the headers it logs already include these. It logs at
        // BODY level, which covers headers and full request and response bodies.
        return OkHttpClient.Builder()
            .addInterceptor { chain ->
                chain.request()
                    .newBuilder()
                    .addHeader(
                        "X-AndroidId",
                        context.contentResolver.getAndroidId(),
                    )
                    .addHeader(
                        "X-AppId",
                        "com.dralafen.cleaner.junk.remove"
                    )
                    .addHeader(
                        "X-Locale",
                        context.getLocale().toString(),
                    )
                    .addHeader(
                        "X-AppVersion",
                        "1.16",
                    )
                    .build()
                    .let(chain::proceed)
            }
            .addInterceptor(
                HttpLoggingInterceptor()
                    .apply { level = HttpLoggingInterceptor.Level.BODY }
            )
            .run {
                // Starts from COMPATIBLE_TLS and narrows it to TLS 1.3 and 1.2 and the three
                // AES-128-GCM suites listed; a server offering none of these fails the handshake.
                val connectionSpec = ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS)
                    .tlsVersions(TlsVersion.TLS_1_3, TlsVersion.TLS_1_2)
                    .cipherSuites(
                        CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
                        CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                        CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256
                    )
                    .build()

                // This single spec replaces the default list, so no cleartext spec remains and
                // OkHttp refuses plain http URLs.
                connectionSpecs(listOf(connectionSpec))
            }
            .build()
    }

    /**
     * Gson with default settings, shared by the Retrofit converter and by AdsLocalDataSource.
     */
    @Provides
    @Singleton
    fun provideGson(): Gson = GsonBuilder().create()

    @Provides
    @Singleton
    fun provideEventLogger(firebaseAnalytics: FirebaseAnalytics) = EventLogger(firebaseAnalytics)

    /**
     * The app's default preferences file; PrefsDataSource and AdsLocalDataSource both receive this
     * same instance.
     */
    @Provides
    @Singleton
    fun provideSharedPreferences(@ApplicationContext context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    @Provides
    @Singleton
    fun provideFirebaseAnalytics(@ApplicationContext context: Context): FirebaseAnalytics =
        FirebaseAnalytics.getInstance(context)

    @Provides
    @Singleton
    fun provideNotificationService(@ApplicationContext context: Context) =
        NotificationService(context)

    /**
     * AlarmService takes PrefsRepository, so Hilt builds the preferences chain before the alarm
     * service.
     */
    @Provides
    @Singleton
    fun provideAlarmService(
        @ApplicationContext context: Context,
        prefsRepository: PrefsRepository
    ) = AlarmService(context, prefsRepository)

    @Provides
    @Singleton
    fun providePrefsDataSource(sharedPreferences: SharedPreferences) =
        PrefsDataSource(sharedPreferences)

    @Provides
    @Singleton
    fun providePrefsRepository(prefsDataSource: PrefsDataSource) = PrefsRepository(prefsDataSource)
}
