/*
 * Runs a caller-supplied suspend API call once and converts the outcome into a DataResult. A
 * successful response becomes ApiSuccess with its data and message. Any throwable, including the
 * connectivity failure raised before the call, goes to handleApiException, with
 * toRateTicketApiErrorResult supplied as the error-body reader.
 */
package com.cytario.services.lite.ticket.data.main.remote.source

import com.cytario.core.domain.model.Nothing
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.data.remote.toDataResult
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

suspend fun rateTicketApiDataResult(
    api: suspend () -> ApiLiteJson<Nothing,
            Nothing>,
    networkConnectionUtil: NetworkConnectionUtil
): DataResult<Nothing>
{
    return try {
        // Throwing here instead of returning means no request is attempted offline, and that case
        // takes the same catch path as API failures.
        if (!networkConnectionUtil.isConnected()) {
            throw NetworkConnectionException()
        }
        val response = api()
        ApiResult.ApiSuccess(response.data, response.message)
    } catch (e: Throwable) {
        // The error body is only parsed if the handler asks for it
        e.handleApiException(
            networkConnectionUtil
        ) { e.toRateTicketApiErrorResult() }
    }.toDataResult()
}
