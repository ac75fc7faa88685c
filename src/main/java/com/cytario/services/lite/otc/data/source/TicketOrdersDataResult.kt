/*
 * Calls the page request only when the device reports a connection and wraps its data in
 * ApiSuccess. Every thrown error goes to handleApiException, which is passed ticketOrdersApiError
 * as its lambda, and the resulting ApiResult is then converted to a DataResult.
 */
package com.cytario.services.lite.otc.data.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.PaginationJson
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.lite.otc.data.remote.networking.model.TicketOrderJson
import com.cytario.services.lite.otc.domain.entity.TicketOrder
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

internal suspend fun ticketOrdersDataResult(
    api: suspend () -> ApiServiceJson<
        Pagination<TicketOrder>,
        PaginationJson<TicketOrder, TicketOrderJson>,
    >,
    networkConnectionUtil: NetworkConnectionUtil,
): DataResult<Pagination<TicketOrder>> {
    return try {
        if (networkConnectionUtil.isConnected()) {
            val response = api()
            ApiResult.ApiSuccess(response.data, null)
        } else {
            // Being offline is thrown as NetworkConnectionException, so it follows the same catch
            // path as request failures.
            throw NetworkConnectionException()
        }
    } catch (e: Throwable) {
        handleApiException(e, networkConnectionUtil) {
            ticketOrdersApiError(e)
        }
    }.toDataResult()
}
