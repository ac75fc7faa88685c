/*
 * Forwards margin order operations (listing, detail lookup, cancel, submit and TPSL update)
 * unchanged to an injected remote data source. It keeps no state and does no mapping, so each
 * result or failure comes straight from that data source's call.
 */
package com.cytario.services.pro.margin.data.repository.orders

import com.cytario.services.pro.margin.data.remote.networking.source.orders.MarginOrdersRemoteDataSourceImpl
import com.cytario.services.pro.margin.domain.repository.orders.MarginOrdersRepository
import com.cytario.services.pro.margin.domain.entity.requests.CancelMarginOrderRequest
import com.cytario.services.pro.margin.domain.entity.requests.SubmitMarginOrderRequest
import com.cytario.services.pro.margin.domain.entity.requests.UpdateTPSLRequest
import javax.inject.Inject

class MarginOrdersRepositoryImpl @Inject constructor(
    private val remoteDataSource: MarginOrdersRemoteDataSourceImpl,
) : MarginOrdersRepository {

    /**
     * Every filter except page is nullable and is passed on in the same order, under the data
     * source's method name getMarginOrdersList.
     */
    suspend fun getOrdersList(
        page: Int,
        side: String?,
        symbol: String?,
        startTime: String?,
        endTime: String?,
        status: String?
    ) = remoteDataSource.getMarginOrdersList(page, side, symbol, startTime, endTime, status)

    suspend fun getOrderDetail(id: String) = remoteDataSource.getMarginOrderDetail(id)

    suspend fun cancelOrder(request: CancelMarginOrderRequest) = remoteDataSource.cancelMarginOrder(request)

    suspend fun submitOrder(request: SubmitMarginOrderRequest) = remoteDataSource.submitMarginOrder(request)

    /**
     * The order id is passed separately from the request body, so both must refer to the same
     * order.
     */
    suspend fun updateTpsl(id: String, request: UpdateTPSLRequest) = remoteDataSource.updateTPSL(id, request)
}
