/*
 * Declares the suspend calls for spot order history: paged listings of trades and orders, the
 * details of one order, and cancelling either one order or a group of orders by type. Each call
 * returns an ApiServiceJson typed with both a domain model and its JSON model.
 */
package com.cytario.services.pro.orders.data.remote.networking.api.spot

import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.EmptyResponseJson
import com.cytario.data.remote.PaginationJson
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.pro.orders.data.remote.networking.model.spotTradeHistory.SpotHistoryItemJson
import com.cytario.services.pro.orders.data.remote.networking.model.spotTradeHistory.SpotTradeItemJson
import com.cytario.services.pro.orders.data.remote.networking.model.spotTradeHistory.detail.SpotOrderDetailJson
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotOpenOrderItem
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotTradeItem
import com.cytario.services.pro.orders.domain.entity.spotHistory.detail.SpotOrderDetail

interface SpotHistoryApiService {
    /**
     * The filters are nullable strings and only page is required. The result pairs a Pagination of
     * SpotTradeItem with its SpotTradeItemJson page form.
     */
    suspend fun getSpotTradesHistory(
        symbol: String?,
        status: String?,
        side: String?,
        type: String?,
        page: Int,
        from: String?,
        to: String?
    ): ApiServiceJson<Pagination<SpotTradeItem>,
        PaginationJson<SpotTradeItem, SpotTradeItemJson>>

    /**
     * Takes the same filters as getSpotTradesHistory but returns SpotOpenOrderItem entries, paired
     * with SpotHistoryItemJson.
     */
    suspend fun getProTradesHistory(
        symbol: String?,
        status: String?,
        side: String?,
        type: String?,
        page: Int,
        from: String?,
        to: String?
    ): ApiServiceJson<Pagination<SpotOpenOrderItem>,
        PaginationJson<SpotOpenOrderItem, SpotHistoryItemJson>>

    suspend fun getOrderDetails(
        orderId: String
    ): ApiServiceJson<SpotOrderDetail, SpotOrderDetailJson>

    suspend fun cancelSpotOrder(
        orderId: String
    ): ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson>

    /**
     * Here type is nullable, unlike the required orderId of cancelSpotOrder. Both cancel calls
     * return only an empty response model.
     */
    suspend fun cancelOrdersByType(
        type: String?
    ): ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson>
}
