/*
 * Turns a throwable from an HTTP call into ApiResult.ApiError using the error JSON in the response
 * body, merging field errors by reason and remapping 400 to 422.
 */
package com.cytario.services.club.data.core.giftcard.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

private suspend fun validateAmountApiError(throwable: Throwable): ApiResult {
    return try {
        // Only a ResponseException carries a response to read; any other throwable fails the cast
        // and returns ApiUnknownError.
        val clientException = throwable as ResponseException
        val response = clientException.response
        val giftCardResponseJson: ApiServiceJsonWithoutData =
            response.body<ApiServiceJsonWithoutData>()

        val statusCode = giftCardResponseJson.statusCode

        // groupBy keeps the order in which reasons first appear, so two errors of reason A and one
        // of B give A with two messages, then B with one.
        val errors = giftCardResponseJson.error?.errors
            ?.takeIf { it.isNotEmpty() }
            ?.groupBy { it.reason }
            ?.map { (reason, list) ->
                Bit24Error(
                    reason = reason,
                    message = list.map { it.message ?: "" }
                )
            }
        val message = giftCardResponseJson.error?.message ?: ""

        // A 400 that carries field errors is reported as 422
        val finalStatusCode = when {
            // A 404 passes through unchanged; only 400 is remapped, and only when at least one
            // error survived grouping.
            statusCode == 400 && errors?.isNotEmpty() == true -> 422
            else -> statusCode ?: -1
        }

        ApiResult.ApiError(
            statusCode = finalStatusCode,
            reason = message,
            code = giftCardResponseJson.error?.code,
            errors = errors
        )
    } catch (e: Exception) {
        ApiResult.ApiUnknownError
    }
}
