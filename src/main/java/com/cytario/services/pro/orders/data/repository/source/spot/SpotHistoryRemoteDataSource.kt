/*
 * Declares the suspend operations for cancelling spot orders, reading one order's detail, and
 * paging through order history and trades. Every call returns a DataResult, so callers handle
 * success and failure through that one wrapper. The two listing calls take the same page number
 * and optional filter set.
 */
package com.cytario.services.pro.orders.data.repository.source.spot

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotOpenOrderItem
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotTradeItem
import com.cytario.services.pro.orders.domain.entity.spotHistory.detail.SpotOrderDetail

internal interface SpotHistoryRemoteDataSource {
    /**
     * The type parameter is nullable, so a call may be made without choosing a type.
     */
    suspend fun cancelByType(type: String?): DataResult<EmptyResponseDomainModel>

    suspend fun cancelOrder(orderId: String): DataResult<EmptyResponseDomainModel>

    suspend fun getOrderDetail(
        orderId: String
    ): DataResult<SpotOrderDetail>

    /**
     * Every filter after pageNo is nullable, so callers can leave any of them unset.
     */
    suspend fun getSpotHistory(
        pageNo: Int,
        symbol: String?,
        status: String?,
        side: String?,
        type: String?,
        startTime: String?,
        endTime: String?,
    ): DataResult<Pagination<SpotOpenOrderItem>>

    /**
     * Takes the same parameters as getSpotHistory but returns pages of SpotTradeItem instead of
     * SpotOpenOrderItem.
     */
    suspend fun getSpotTrades(
        pageNo: Int,
        symbol: String?,
        status: String?,
        side: String?,
        type: String?,
        startTime: String?,
        endTime: String?,
    ): DataResult<Pagination<SpotTradeItem>>
}
