/*
 * Declares the Retrofit endpoints that RemoteDataSource wraps. One GET returns a MediationEntity,
 * and other GETs report an FCM token and a campaign being received, shown or clicked by id. POSTs
 * send revenue and support entities as request bodies. Paths start with a slash, so Retrofit
 * resolves them against the base URL's host root.
 */
package com.dralafen.cleaner.junk.remove.data.remote

import com.dralafen.cleaner.junk.remove.data.entities.MediationEntity
import com.dralafen.cleaner.junk.remove.data.entities.RevenueEntity
import com.dralafen.cleaner.junk.remove.data.entities.SupportEntity
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface RemoteService {

    @GET("/v1/public/mediation")
    suspend fun fetchMediation(): Response<MediationEntity>

    /**
     * Reporting calls return a raw ResponseBody, so no converter parses the reply.
     */
    @GET("/v1/public/firebase")
    suspend fun sendFcmToken(
        @Query("key") token: String,
        @Header("X-Timezone") timezone: String
    ): Response<ResponseBody>

    @GET("/v1/public/firebase/receiver")
    suspend fun notifyReceived(
        @Query("id") campaignId: String,
    ): Response<ResponseBody>

    @GET("/v1/public/firebase/show")
    suspend fun notifyShow(
        @Query("id") campaignId: String,
    ): Response<ResponseBody>

    @GET("/v1/public/firebase/click")
    suspend fun notifyClick(
        @Query("id") campaignId: String,
    ): Response<ResponseBody>

    @POST("/v1/public/revenue")
    suspend fun revenue(
        @Body revenueEntity: RevenueEntity,
    ): Response<ResponseBody>

    @POST("/v1/public/support")
    suspend fun support(
        @Body supportEntity: SupportEntity,
    ): Response<ResponseBody>
}
