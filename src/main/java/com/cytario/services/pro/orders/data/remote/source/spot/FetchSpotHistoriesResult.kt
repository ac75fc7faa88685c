/*
 * Fetches a page of spot order history through a caller-supplied request and wraps the outcome as
 * a DataResult of Pagination. It follows the same steps as fetchOrderDetailResult: check
 * connectivity, invoke the request, then wrap its data as ApiSuccess. Any throwable, including the
 * offline NetworkConnectionException raised inside the try, goes to handleApiException with
 * toSpotHistoriesApiResult as the mapper.
 */
package com.cytario.services.pro.orders.data.remote.source.spot

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.PaginationJson
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.pro.orders.data.remote.networking.model.spotTradeHistory.SpotHistoryItemJson
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotOpenOrderItem
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

suspend fun SpotHistoryRemoteDataSourceImpl.fetchSpotHistoriesResult(
    api: suspend () -> ApiServiceJson<Pagination<SpotOpenOrderItem>,
            PaginationJson<SpotOpenOrderItem, SpotHistoryItemJson>>,
    networkConnectionUtil: NetworkConnectionUtil

): DataResult<Pagination<SpotOpenOrderItem>> {
    return try {
        if (networkConnectionUtil.isConnected()) {
            // The api lambda is called only after the connection check passes, so no request is
            // attempted while offline.
            val data = api()
            ApiResult.ApiSuccess(data.data, null)
        } else {
            throw NetworkConnectionException()
        }
    } catch (throwable: Throwable) {
        throwable.handleApiException(networkConnectionUtil) { toSpotHistoriesApiResult(throwable) }
    }.toDataResult<Pagination<SpotOpenOrderItem>>()
}
