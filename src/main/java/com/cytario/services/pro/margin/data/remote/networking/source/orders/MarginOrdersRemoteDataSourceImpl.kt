/*
 * Forwards each margin order request to the API service, wrapping every call in getApiDataResult
 * along with the injected network connection utility, so all results come back through that one
 * helper. The class holds no state beyond its two dependencies, so the methods can be called in
 * any order.
 */
package com.cytario.services.pro.margin.data.remote.networking.source.orders

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.data.remote.getApiDataResult
import com.cytario.services.pro.margin.data.remote.networking.api.orders.MarginOrdersApiServiceImpl
import com.cytario.services.pro.margin.data.source.orders.MarginOrdersRemoteDataSource
import com.cytario.services.pro.margin.domain.entity.requests.CancelMarginOrderRequest
import com.cytario.services.pro.margin.domain.entity.requests.SubmitMarginOrderRequest
import com.cytario.services.pro.margin.domain.entity.requests.UpdateTPSLRequest
import com.cytario.util.common.network.NetworkConnectionUtil
import javax.inject.Inject

/**
 * Only cancelMarginOrder is marked override here; the other methods are plain members whose return
 * types are inferred from what getApiDataResult yields for each call.
 */
class MarginOrdersRemoteDataSourceImpl @Inject constructor(
    private val apiService: MarginOrdersApiServiceImpl,
    private val networkConnectionUtil: NetworkConnectionUtil
) : MarginOrdersRemoteDataSource {

    override suspend fun cancelMarginOrder(request: CancelMarginOrderRequest): DataResult<EmptyResponseDomainModel> =
        getApiDataResult(networkConnectionUtil) {
            apiService.cancelMarginOrder(request)
        }

    suspend fun getMarginOrderDetail(id: String) = getApiDataResult(networkConnectionUtil) {
        apiService.getMarginOrderDetail(id)
    }

    /**
     * Null filters are left out of the query; the page size is fixed at 20.
     */
    suspend fun getMarginOrdersList(
        page: Int,
        side: String?,
        symbol: String?,
        startTime: String?,
        endTime: String?,
        status: String?
    ) = getApiDataResult(networkConnectionUtil) {
        // startTime and endTime are passed as the API's from and to, and type is always sent as
        // null, so callers cannot filter by order type through this method.
        apiService.getMarginOrdersList(
            side = side,
            symbol = symbol,
            from = startTime,
            to = endTime,
            type = null,
            status = status,
            page = page,
            perPage = 20
        )
    }

    suspend fun submitMarginOrder(request: SubmitMarginOrderRequest) = getApiDataResult(networkConnectionUtil) {
        apiService.submitMarginOrder(request)
    }

    /**
     * orderId is passed to the API as its own argument next to the request object, both unchanged.
     */
    suspend fun updateTPSL(orderId: String, request: UpdateTPSLRequest) = getApiDataResult(networkConnectionUtil) {
        apiService.updateTPSL(orderId, request)
    }

}
