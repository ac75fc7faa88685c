/*
 * Loads a paginated markets list through the api lambda, which is called only when
 * networkConnectionUtil reports a connection. The lambda's data becomes a success, and the result
 * is then mapped by toDataResult. On any throwable, handleApiException receives a lambda that
 * decodes the HTTP error body into an ApiError, merging field errors by reason.
 */
package com.cytario.pro.markets.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.PaginationJson
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.toDataResult
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.pro.markets.data.remote.networking.model.MarketListItemJson
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

suspend fun getMarketsListDataResult(
    api: suspend () -> ApiServiceJson<Pagination<MarketListItem>, PaginationJson<MarketListItem, MarketListItemJson>>,
    networkConnectionUtil: NetworkConnectionUtil
) =
    try {
        if (networkConnectionUtil.isConnected()) {
            ApiResult.ApiSuccess(api().data, null)
        } else {
            // Thrown so the offline case shares the catch below with request failures.
            throw NetworkConnectionException()
        }
    } catch (throwable: Throwable) {
        handleApiException(throwable, networkConnectionUtil) {
            try {
                // Only a ResponseException carries a response. Any other type throws here, and
                // that exception, like a body that fails to decode, is caught below and becomes
                // ApiUnknownError.
                val exception = throwable as ResponseException
                val call = exception.response.call
                val error = call.body<ApiServiceJsonWithoutData>()

                var code = error.statusCode
                // Grouping by reason keeps one entry per reason. For example, reasons [a, b, a]
                // give two Bit24Errors, where a lists both messages in order. An absent or empty
                // list stays null, so the 400 check below is skipped.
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

                // A null statusCode maps to -1, and a missing message becomes an empty string.
                ApiResult.ApiError(
                    httpCode = code ?: -1,
                    message = message,
                    messageCode = messageCode,
                    errors = errors
                )
            } catch (e: Exception) {
                ApiResult.ApiUnknownError
            }
        }
    }.toDataResult()
