/*
 * Exposes each RemoteService endpoint as a suspending call wrapped by getResult, so callers
 * receive an OperationResult instead of a Retrofit Response or an exception. The service is
 * supplied through the constructor.
 */
package com.dralafen.cleaner.junk.remove.data.remote

import com.dralafen.cleaner.junk.remove.data.entities.RevenueEntity
import com.dralafen.cleaner.junk.remove.data.entities.SupportEntity

class RemoteDataSource(private val service: RemoteService) : BaseDataSource() {

    suspend fun fetchMediation() = getResult { service.fetchMediation() }

    /**
     * Token and timezone pass through unchanged; the service sends them as the key query parameter
     * and the X-Timezone header.
     */
    suspend fun sendFcmToken(token: String, timezone: String) =
        getResult { service.sendFcmToken(token, timezone) }

    suspend fun notifyReceived(campaignId: String) =
        getResult { service.notifyReceived(campaignId) }

    suspend fun notifyShow(campaignId: String) =
        getResult { service.notifyShow(campaignId) }

    suspend fun notifyClick(campaignId: String) =
        getResult { service.notifyClick(campaignId) }

    suspend fun revenue(revenueEntity: RevenueEntity) =
        getResult { service.revenue(revenueEntity) }

    suspend fun support(supportEntity: SupportEntity) =
        getResult { service.support(supportEntity) }

}
