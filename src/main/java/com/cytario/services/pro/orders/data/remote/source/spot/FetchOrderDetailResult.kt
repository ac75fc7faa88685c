/*
 * Fetches one spot order's detail through a caller-supplied request and turns the outcome into a
 * DataResult. When offline, a NetworkConnectionException is thrown inside the try, so it reaches
 * the same catch as request failures. Every caught throwable goes to handleApiException along with
 * toSpotHistoriesApiResult as the error mapper.
 */
package com.cytario.services.pro.orders.data.remote.source.spot

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.pro.orders.data.remote.networking.model.spotTradeHistory.detail.SpotOrderDetailJson
import com.cytario.services.pro.orders.domain.entity.spotHistory.detail.SpotOrderDetail
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

suspend fun SpotHistoryRemoteDataSourceImpl.fetchOrderDetailResult(
    api: suspend () -> ApiServiceJson<SpotOrderDetail, SpotOrderDetailJson>,
    networkConnectionUtil: NetworkConnectionUtil
): DataResult<SpotOrderDetail> {
    return try {
        if (networkConnectionUtil.isConnected()) {
            val toJation = api()
            // Only the response's mapped data is kept, and null fills the second ApiSuccess slot.
            ApiResult.ApiSuccess(toJation.data, null)
        } else {
            throw NetworkConnectionException()
        }
    } catch (throwable: Throwable) {
        throwable.handleApiException(networkConnectionUtil) { toSpotHistoriesApiResult(throwable) }
    }.toDataResult<SpotOrderDetail>()
}
