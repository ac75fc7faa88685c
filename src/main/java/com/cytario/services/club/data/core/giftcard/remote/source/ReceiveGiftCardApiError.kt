/*
 * Builds an ApiResult.ApiError from the JSON body of a failed gift-card receive response, grouping
 * field errors by reason; any failure while doing so yields ApiUnknownError.
 */
package com.cytario.services.club.data.core.giftcard.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal suspend fun receiveGiftCardApiError(throwable: Throwable): ApiResult {
    return try {
        // A throwable that is not a ResponseException fails this cast and ends in the catch below.
        val clientException = throwable as ResponseException
        val response = clientException.response
        val giftCardResponseJson: ApiServiceJsonWithoutData =
            response.body<ApiServiceJsonWithoutData>()

        val statusCode = giftCardResponseJson.statusCode

        // Errors with the same reason merge into one Bit24Error listing their messages, with null
        // messages kept as empty strings; an empty or missing list gives null.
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
            // For example, a 400 with any grouped error gives 422, a 400 without errors stays 400,
            // and a missing status gives -1.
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
