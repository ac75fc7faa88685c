/*
 * Builds a DataResult for a crypto deposit status in the same way as the cash withdrawal flow:
 * connectivity check, call, success wrapping, and error-body fallback. The only difference is that
 * the response's JSON type is left generic.
 */
package com.cytario.services.lite.depositWithdraw.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.data.remote.lite.ApiLiteJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.services.lite.depositWithdraw.domain.entity.DepositStatus
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

/**
 * J is bounded only by Any because the function reads just the mapped DepositStatus data and the
 * message, never the raw JSON model, so callers can pass any response type.
 */
internal suspend inline fun <J : Any> getCryptoDepositStatusResult(
    crossinline api: suspend () -> ApiLiteJson<DepositStatus, J>,
    networkConnectionUtil: NetworkConnectionUtil
): DataResult<DepositStatus> {
    return try {
        if (networkConnectionUtil.isConnected()) {
            val apiResult = api()
            ApiResult.ApiSuccess(apiResult.data, apiResult.message)
        } else throw NetworkConnectionException()
    } catch (e: Throwable) {
        handleApiException(e, networkConnectionUtil) {
            // Reads the server's error body; any failure while parsing it yields an unknown error
            try {
                // A non-ResponseException, such as the NetworkConnectionException thrown above,
                // fails this cast, and the call ends as ApiUnknownError.
                val errorInfo = (e as ResponseException).response.call
                val errorResponse: ApiLiteJsonWithoutData = errorInfo.body()
                // The HTTP status code becomes errorCode, and errors stays null when the server
                // sends none or an empty map.
                ApiResult.ApiError(
                    errorCode = e.response.status.value,
                    message = errorResponse.message,
                    errorResponseBody = null,
                    errors = (errorResponse.errors)?.takeIf { it.isNotEmpty() }
                        ?.map { item -> Bit24Error(key = item.key, items = item.value.map { it }) }
                )
            } catch (exc: Exception) {
                ApiResult.ApiUnknownError
            }
        }
    }.toDataResult()
}
