/*
 * Fetches one list result of tickets through a caller-supplied suspend call and wraps the outcome
 * as a DataResult. It follows the same order as rateTicketApiDataResult: check connectivity, call
 * the API, and wrap data and message in ApiSuccess. Offline or failed requests go to
 * handleApiException, which can use toTicketsApiErrorResult to read the error body.
 */
package com.cytario.services.lite.ticket.data.main.remote.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.LiteResponseList
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.data.remote.lite.ApiLiteListJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.lite.ticket.data.main.remote.networking.model.TicketJson
import com.cytario.services.lite.ticket.domain.entities.Ticket
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

internal suspend fun getTicketsApiDataResult(
    api: suspend () -> ApiLiteJson<LiteResponseList<Ticket>, ApiLiteListJson<Ticket, TicketJson>>,
    networkConnectionUtil: NetworkConnectionUtil
): DataResult<LiteResponseList<Ticket>> {
    return try {
        // Checking before the call keeps an offline device from attempting the request and routes
        // that case through the same handler as HTTP errors.
        if (!networkConnectionUtil.isConnected()) {
            throw NetworkConnectionException()
        }
        val response = api()
        ApiResult.ApiSuccess(response.data, response.message)
    } catch (e: Throwable) {
        // The error body is only parsed if the handler asks for it
        e.handleApiException(
            networkConnectionUtil
        ) { e.toTicketsApiErrorResult() }
    }.toDataResult()
}
