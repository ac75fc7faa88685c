package com.cytario.services.pro.orders.data.repository.source.spot

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel

/**
 * Internal, so only this module can implement or reference it.
 */
internal interface SpotHistoryRemoteDataSource {
    suspend fun cancelOrdersByType(orderType: String): DataResult<EmptyResponseDomainModel>

    suspend fun cancelSpotOrder(orderId: String): DataResult<EmptyResponseDomainModel>

    suspend fun getOrderDetail(
        orderId: String
    ): DataResult<PlacedOrderModel>

    suspend fun getSpotHistories(
        id: Int,
        symbol: String,
        startTime: String,
        endTime: String,
        orderType: String,
        orderStatus: String,
        sortBy: String?,
    ): DataResult<GetSpotHistoryResponseModel>

    suspend fun getSpotTrades(
        tradeId: Int,
        symbol: String,
        startTime: String,
        endTime: String,
        fromId: String,
        orderId: String,
        limit: String,
    ): DataResult<GetSpotTradesResponseModel>
}
