/*
 * Loads one page of commission transactions as a DataResult, checking connectivity before it calls
 * the supplied api lambda. On success the envelope's data is wrapped in ApiSuccess. Any throwable
 * goes to handleApiException with a block that builds an ApiError from the HTTP error body.
 * toDataResult converts either ApiResult at the end.
 */
package com.cytario.services.pro.assets.data.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.PaginationJson
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.services.pro.assets.data.remote.networking.model.margin.CommissionTransactionJson
import com.cytario.services.pro.assets.domain.entity.margin.CommissionTransaction
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

suspend fun getCommissionTransactionsDataResult(
    api: suspend () -> ApiServiceJson<Pagination<CommissionTransaction>, PaginationJson<CommissionTransaction, CommissionTransactionJson>>,
    networkConnectionUtil: NetworkConnectionUtil
): DataResult<Pagination<CommissionTransaction>> {
    return try {
        // Failing fast here means api() is never invoked while offline, and the thrown exception
        // reaches the same catch as a failed request.
        if (!networkConnectionUtil.isConnected()) {
            throw NetworkConnectionException()
        }

        val pagination = api()
        ApiResult.ApiSuccess(
            data = pagination.data,
            null
        )
    } catch (throwable: Throwable) {
        handleApiException(throwable, networkConnectionUtil) {
            try {
                // A throwable that is not a ResponseException, or a body that does not parse,
                // throws inside this inner try and becomes ApiUnknownError.
                val errorJson = (throwable as ResponseException)
                    .response.call.body<ApiServiceJsonWithoutData>()

                val errorCode = errorJson.statusCode
                val error = errorJson.error

                // One Bit24Error is made per reason, so errors with reasons amount, amount and
                // asset give two entries, the first holding both messages. Null messages become
                // empty strings, and an empty list becomes null.
                val errors = error?.errors
                    ?.takeIf { it.isNotEmpty() }
                    ?.groupBy { it.reason }
                    ?.map { e -> Bit24Error(e.key, e.value.map { it.message.orEmpty() }) }

                // A 400 that carries field errors is reported as a validation error (422)
                val computedCode =
                    if (errorCode == 400 && errors?.isNotEmpty() == true) 422
                    else errorCode ?: -1

                // With no statusCode in the body the code becomes -1, and a 400 without field
                // errors stays 400.
                ApiResult.ApiError(
                    code = computedCode,
                    message = error?.message.orEmpty(),
                    detailsReason = error?.code,
                    errors = errors
                )
            } catch (e: Exception) {
                ApiResult.ApiUnknownError
            }
        }
    }.toDataResult()
}
