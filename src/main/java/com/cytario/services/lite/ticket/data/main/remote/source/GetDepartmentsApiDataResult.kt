/*
 * Fetches departments through the ticket API service and converts the outcome to a DataResult. A
 * missing connection is thrown as an exception, so it joins request failures in the catch.
 */
package com.cytario.services.lite.ticket.data.main.remote.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.LiteResponseList
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.toDataResult
import com.cytario.services.lite.ticket.domain.entities.Department
import com.cytario.util.common.network.NetworkConnectionException

// Loads the departments; connection and API failures end up as an error result.
internal suspend fun TicketRemoteDataSourceImpl.getDepartmentsApiDataResult(): DataResult<LiteResponseList<Department>> {
    return try {
        if (!networkConnectionUtil.isConnected()) {
            throw NetworkConnectionException()
        }
        val responseJson = getDepartmentsResponse(this)
        ApiResult.ApiSuccess(responseJson.data, responseJson.message)
    } catch (throwable: Throwable) {
        // Failures go to handleApiException with a lambda that builds the error result from
        // getOrdersErrorResult, which parses ResponseException bodies.
        throwable.handleApiException(networkConnectionUtil) {
            getOrdersErrorResult(throwable)
        }
    }.toDataResult()
}
