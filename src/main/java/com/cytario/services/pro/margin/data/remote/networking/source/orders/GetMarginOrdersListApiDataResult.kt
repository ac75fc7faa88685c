/*
 * Fetches one page of margin orders and turns the outcome into a DataResult. The request arrives
 * as a suspend lambda, so the connectivity check runs before any request is made. A missing
 * connection is thrown as NetworkConnectionException, so it takes the same catch path as a failed
 * request.
 */
package com.cytario.services.pro.margin.data.remote.networking.source.orders

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.PaginationJson
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.pro.margin.data.remote.networking.model.orders.MarginOrderJson
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrder
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

internal suspend fun getMarginOrdersListApiDataResult(
    api: suspend () -> ApiServiceJson<Pagination<MarginOrder>, PaginationJson<MarginOrder, MarginOrderJson>>,
    networkConnectionUtil: NetworkConnectionUtil,
): DataResult<Pagination<MarginOrder>> {
    val result = try {
        if (networkConnectionUtil.isNetworkConnected()) {
            val responseBody = api().data
            ApiResult.ApiSuccess(value = responseBody)
        } else throw NetworkConnectionException()
    } catch (e: Throwable) {
        // Catches every Throwable, including the no-connection exception thrown above. The error
        // result is built by handleApiException, which receives toApiError as a lambda.
        handleApiException(e, networkConnectionUtil) { e.toApiError() }
    }

    return toDataResult(data = result)
}
