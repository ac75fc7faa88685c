/*
 * Fetches market trades only when a connection is reported, wraps the payload in a success result,
 * and maps the outcome through toDataResult. Any throwable goes to handleApiException with a
 * lambda that rereads the failed response body as ApiServiceJsonWithoutData to build an ApiError.
 */
package com.cytario.pro.markets.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.toDataResult
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.pro.markets.data.remote.networking.model.MarketTradesListJson
import com.cytario.pro.markets.domain.entity.MarketTradesList
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

suspend fun getMarketTradesDataResult(
    api: suspend () -> ApiServiceJson<MarketTradesList, MarketTradesListJson>,
    networkConnectionUtil: NetworkConnectionUtil
) =
    try {
        if (networkConnectionUtil.isConnected()) {
            ApiResult.ApiSuccess(api().data, null)
        } else {
            // Being offline is thrown rather than returned, so it reaches the same catch and
            // handleApiException path as a failed request.
            throw NetworkConnectionException()
        }
    } catch (e: Throwable) {
        handleApiException(e, networkConnectionUtil) {
            try {
                // A throwable that is not a ResponseException fails this cast, and an unreadable
                // body fails body(); both fall to the catch below and give ApiUnknownError.
                val exception = e as ResponseException
                val call = exception.response.call
                val error = call.body<ApiServiceJsonWithoutData>()

                var code = error.statusCode
                // Errors sharing a reason merge into one Bit24Error, with null messages as empty
                // strings. For example, two "amount" errors with messages "too low" and null give
                // Bit24Error("amount", ["too low", ""]). An empty list becomes null.
                val errors = error.error?.errors
                    ?.takeIf { it.isNotEmpty() }
                    ?.groupBy { it.reason }
                    ?.map { Bit24Error(it.key, it.value.map { error -> error.message ?: "" }) }
                // A 400 that carries field errors is reported as a validation error
                if (code == 400 && !errors.isNullOrEmpty()) {
                    code = 422
                }
                val message = error.error?.message ?: ""
                val messageCode = error.error?.code

                // A missing status code is reported as -1.
                ApiResult.ApiError(
                    httpCode = code ?: -1,
                    message = message,
                    messageCode = messageCode,
                    errors = errors
                )
            } catch (exception: Exception) {
                ApiResult.ApiUnknownError
            }
        }
    }.toDataResult()
