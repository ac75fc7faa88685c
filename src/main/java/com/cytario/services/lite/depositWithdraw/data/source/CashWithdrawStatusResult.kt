/*
 * Turns a cash withdrawal status call into a DataResult. It checks connectivity first, runs the
 * passed-in call, and wraps the returned data and message as a success. Any throwable, including
 * the one raised when offline, goes to handleApiException together with a fallback that reads the
 * server's error body. Whichever ApiResult results is then converted by toDataResult.
 */
package com.cytario.services.lite.depositWithdraw.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.data.remote.lite.ApiLiteJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.services.lite.depositWithdraw.data.remote.networking.model.CashWithdrawalStatusJson
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.withdraw.CashWithdrawalStatus
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal suspend inline fun getCashWithdrawStatusResult(
    crossinline api: suspend () -> ApiLiteJson<CashWithdrawalStatus, CashWithdrawalStatusJson>,
    networkConnectionUtil: NetworkConnectionUtil
): DataResult<CashWithdrawalStatus> {
    return try {
        // Being offline throws instead of returning early, so that case goes through the same
        // catch and handleApiException path as failed requests.
        if (networkConnectionUtil.isConnected()) {
            val apiResult = api()
            ApiResult.ApiSuccess(apiResult.data, apiResult.message)
        } else throw NetworkConnectionException()
    } catch (e: Throwable) {
        handleApiException(e, networkConnectionUtil) {
            // Reads the server's error body; any failure while parsing it yields an unknown error
            try {
                // If e is not a ResponseException, this cast throws ClassCastException, and the
                // inner catch turns that into ApiUnknownError.
                val errorInfo = (e as ResponseException).response.call
                val errorResponse: ApiLiteJsonWithoutData = errorInfo.body()
                // An empty errors map becomes null rather than an empty list. Each remaining entry
                // keeps its key and gets a new list copied from its values.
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
