/*
 * Combines the remote API and local ad storage behind one repository. Mediation reads and writes
 * run on Dispatchers.IO through withContext, so they never run on the caller's dispatcher.
 * Tracking, revenue and support calls suspend in the caller's context with no switch.
 */
package com.dralafen.cleaner.junk.remove.data.repositories

import com.dralafen.cleaner.junk.remove.data.entities.MediationEntity
import com.dralafen.cleaner.junk.remove.data.entities.RevenueEntity
import com.dralafen.cleaner.junk.remove.data.entities.SupportEntity
import com.dralafen.cleaner.junk.remove.data.local.AdsLocalDataSource
import com.dralafen.cleaner.junk.remove.data.remote.RemoteDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoteRepository(private val source: RemoteDataSource, private val localSource: AdsLocalDataSource) {

    suspend fun fetchMediation() = withContext(Dispatchers.IO) {
        source.fetchMediation()
    }

    suspend fun fetchLocalMediation() = withContext(Dispatchers.IO) {
        localSource.getMediation()
    }

    /**
     * A plain property read that neither suspends nor switches threads, so it can be called
     * outside a coroutine.
     */
    fun fetchDefaultMediation() = localSource.defaultMediation

    suspend fun putMediation(mediationEntity: MediationEntity) = withContext(Dispatchers.IO) {
        localSource.putMediation(mediationEntity)
    }

    /**
     * These forward straight to RemoteDataSource, so any dispatching or error handling must come
     * from there or from the caller.
     */
    suspend fun sendFcmToken(token: String, timezone: String) = source.sendFcmToken(token, timezone)

    suspend fun notifyReceived(campaignId: String) = source.notifyReceived(campaignId)

    suspend fun notifyShow(campaignId: String) = source.notifyShow(campaignId)

    suspend fun notifyClick(campaignId: String) = source.notifyClick(campaignId)

    suspend fun revenue(revenueEntity: RevenueEntity) = source.revenue(revenueEntity)

    suspend fun support(supportEntity: SupportEntity) = source.support(supportEntity)

}
