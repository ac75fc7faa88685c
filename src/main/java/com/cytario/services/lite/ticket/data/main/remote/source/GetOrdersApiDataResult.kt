/*
 * Fetches the order list through the ticket API service and converts it to a DataResult, following
 * the same check, request and error path as the department loader.
 */
package com.cytario.services.lite.ticket.data.main.remote.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.LiteResponseList
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.toDataResult
import com.cytario.services.lite.ticket.domain.entities.Order
import com.cytario.util.common.network.NetworkConnectionException

// Loads the orders; connection and API failures end up as an error result.
internal suspend fun TicketRemoteDataSourceImpl.getOrdersApiDataResult(): DataResult<LiteResponseList<Order>> {
    return try {
        // Checking first makes an offline device fail fast with NetworkConnectionException, which
        // the catch below handles like any other failure.
        if (!networkConnectionUtil.isConnected()) {
            throw NetworkConnectionException()
        }
        val responseJson = getOrdersResponse(this)
        ApiResult.ApiSuccess(responseJson.data, responseJson.message)
    } catch (throwable: Throwable) {
        throwable.handleApiException(networkConnectionUtil) {
            getOrdersErrorResult(throwable)
        }
    }.toDataResult()
}
