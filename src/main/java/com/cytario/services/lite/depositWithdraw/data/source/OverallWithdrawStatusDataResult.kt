/*
 * Turns one withdraw-status request into a DataResult. It checks connectivity, runs the supplied
 * call, and wraps the call's data and message as a success. Any throwable goes to
 * handleApiException, along with a block that builds an ApiError from the server's error body. The
 * resulting ApiResult then passes through toDataResult.
 */
package com.cytario.services.lite.depositWithdraw.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.data.remote.lite.ApiLiteJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.services.lite.depositWithdraw.data.remote.networking.model.OverallWithdrawStatusJson
import com.cytario.services.lite.depositWithdraw.domain.entity.OverallWithdrawStatus
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

suspend inline fun getOverallWithdrawStatusDataResult(
    api: suspend () -> ApiLiteJson<OverallWithdrawStatus, OverallWithdrawStatusJson>,
    networkConnectionUtil: NetworkConnectionUtil,
): DataResult<OverallWithdrawStatus?> {
    return (try {
        // A missing connection is thrown, not returned, so it reaches the same catch and
        // handleApiException as a failed call.
        if (networkConnectionUtil.isConnected())
            api().run { ApiResult.ApiSuccess(data = data, message = message) }
        else throw NetworkConnectionException()
    } catch (t: Throwable) {
        t.handleApiException(networkConnectionUtil) {
            // Reads the error body of the failed response; anything unexpected becomes an unknown error.
            try {
                // A throwable that is not a ResponseException fails this cast and ends as
                // ApiUnknownError.
                val e = t as ResponseException
                val apiLiteJsonWithoutData: ApiLiteJsonWithoutData = e.response.call.body()
                // An empty errors map becomes null, while {"amount": ["too low"]} becomes one
                // Bit24Error with key amount and that list.
                ApiResult.ApiError(
                    code = e.response.status.value,
                    message = apiLiteJsonWithoutData.message,
                    null,
                    errors = apiLiteJsonWithoutData.errors?.takeIf { it.isNotEmpty() }
                        ?.map { Bit24Error(it.key, it.value.map { it }) }
                )
            } catch (e: Exception) {
                ApiResult.ApiUnknownError
            }
        }
    }).toDataResult()
}
