/*
 * Defines how a spot trade request is sent remotely, with the placed order returned inside a
 * DataResult.
 */
package com.cytario.services.pro.trade.data.repository.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.services.pro.trade.domain.entity.SpotTradeOrder
import com.cytario.services.pro.trade.domain.entity.SpotTradeRequest

interface SubmitSpotOrderRemoteDataSource {
    /**
     * Suspends, so it must be called from a coroutine.
     */
    suspend fun submitOrder(
        request: SpotTradeRequest
    ): DataResult<SpotTradeOrder>
}
