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
 * Every call is wrapped in getApiDataResult with the connection util, so callers receive a
 * DataResult instead of a thrown network error.
 */
class MarginOrdersRemoteDataSourceImpl @Inject constructor(
    private val apiService: MarginOrdersApiServiceImpl,
    private val networkConnectionUtil: NetworkConnectionUtil
) : MarginOrdersRemoteDataSource {

    /**
     * The cancel result type is declared explicitly, unlike the other methods.
     */
    override suspend fun cancelMarginOrder(request: CancelMarginOrderRequest): DataResult<EmptyResponseDomainModel> =
        getApiDataResult(networkConnectionUtil) {
            apiService.cancelMarginOrder(request)
        }

    /**
     * The return type is inferred from getApiDataResult and the API call, so changing either
     * changes this override's signature.
     */
    suspend fun getMarginOrderDetail(id: String) = getApiDataResult(networkConnectionUtil) {
        apiService.getMarginOrderDetail(id)
    }

    /**
     * The rowPerPage parameter is passed on as rowsPerPage; named arguments keep the many
     * same-typed string filters from being swapped if the API parameter order changes.
     */
    suspend fun getMarginOrdersList(
        page: Int,
        stage: String,
        source: String,
        symbolCode: String,
        side: String,
        type: String,
        rowPerPage: String
    ) = getApiDataResult(networkConnectionUtil) {
        apiService.getMarginOrdersList(
            stage = stage,
            source = source,
            symbolCode = symbolCode,
            side = side,
            type = type,
            rowsPerPage = rowPerPage,
            page = page
        )
    }

    suspend fun submitMarginOrder(request: SubmitMarginOrderRequest) = getApiDataResult(networkConnectionUtil) {
        apiService.submitMarginOrder(request)
    }

    suspend fun updateTPSL(orderId: String, request: UpdateTPSLRequest) = getApiDataResult(networkConnectionUtil) {
        apiService.updateTPSL(orderId, request)
    }

}
