/*
 * Converts a failed response into an ApiResult using the same steps as ticketOrdersApiError: it
 * reads the JSON envelope, groups the field errors by reason and adjusts the status code.
 */
package com.cytario.services.lite.otc.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal suspend fun tradeDetailsApiError(
    throwable: Throwable,
): ApiResult {
    return try {
        // A throwable that is not a ResponseException, or a body that fails to decode, reaches the
        // catch and gives ApiUnknownError.
        val body = (throwable as ResponseException).response
            .body<ApiServiceJsonWithoutData>()
        val responseCode = body.responseCode
        val error = body.error

        // an empty error list is reported as no list at all
        val responseErrors = error?.errors?.takeIf { it.isNotEmpty() }?.let { errors ->
            errors.groupBy { currentError ->
                currentError.reason
            }.map { mapEntry ->
                Bit24Error(
                    code = mapEntry.key,
                    message = mapEntry.value.map {
                        it.message.orEmpty()
                    },
                )
            }
        }

        // For example, status 400 with reasons X and Y gives 422 with two Bit24Error entries. A
        // 400 with no errors stays 400, and a null code becomes -1.
        ApiResult.ApiError(
            statusCode = if (responseCode == 400 && !responseErrors.isNullOrEmpty()) 422
            else (responseCode ?: -1),
            message = error?.message.orEmpty(),
            failureMessageRes = error?.code,
            errors = responseErrors,
        )
    } catch (e: Exception) {
        ApiResult.ApiUnknownError
    }
}
