/*
 * Turns one suspend API call into a DataResult. It checks connectivity first, then runs the call
 * and wraps the response data and message as ApiResult.ApiSuccess. Anything thrown goes to
 * handleApiException, with StoreTicketErrorMapper supplying the mapped error, and the ApiResult
 * from either branch is converted at the end.
 */
package com.cytario.services.lite.ticket.data.main.remote.source

import com.cytario.core.domain.model.Nothing
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.NothingJson
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.data.remote.toDataResult
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

internal class StoreTicketDataResult(
    private val api: suspend () -> ApiLiteJson<Nothing, NothingJson>,
    private val networkConnectionUtil: NetworkConnectionUtil
) {
    suspend operator fun invoke(): DataResult<Nothing> {
        val apiResult = try {
            // Offline is raised as an exception, so it lands in the same catch as call failures
            // and api is never invoked.
            if (!networkConnectionUtil.isConnected()) {
                throw NetworkConnectionException()
            }
            val response = api()
            ApiResult.ApiSuccess(
                data = response.data,
                message = response.message
            )
        } catch (exception: Throwable) {
            handleApiException(
                error = exception,
                networkConnectionUtil = networkConnectionUtil
            ) {
                // The mapper reads the server's error body from the caught exception;
                // handleApiException decides whether this result is used.
                StoreTicketErrorMapper(exception)()
            }
        }
        return apiResult.toDataResult()
    }
}
