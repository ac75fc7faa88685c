/*
 * Maps a failed toggle-favorite call to an ApiResult by reading the error body of the HTTP
 * response, grouping its field errors by code and choosing the status code to report; any failure
 * along the way yields ApiUnknownError.
 */
package com.cytario.services.lite.otc.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.services.lite.otc.domain.entity.Message
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal suspend fun toggleCoinFavoriteApiError(
    throwable: Throwable
): ApiResult<Message> {
    return try {
        // Any other throwable type fails this cast, and the catch below turns that into
        // ApiUnknownError.
        val responseException = throwable as ResponseException
        val httpResponse = responseException.response.call

        val apiResponse: ApiServiceJsonWithoutData = httpResponse
            .body<ApiServiceJsonWithoutData>()

        val statusCode = apiResponse.statusCode
        val apiError = apiResponse.error

        // Error codes A, A, B give two entries, with A holding both messages; an empty or missing
        // list leaves this null.
        val bit24Errors = apiError?.errors
            ?.takeIf { it.isNotEmpty() }
            ?.groupBy { it.errorCode }
            ?.map { (code, messages) ->
                Bit24Error(
                    field = code,
                    messages = messages.map { it.message.orEmpty() },
                )
            }

        ApiResult.ApiError(
            // A 400 that carries field errors is reported as a validation error (422)
            code = when {
                statusCode == 400 && !bit24Errors.isNullOrEmpty() -> 422
                statusCode == null -> -1
                else -> statusCode
            },
            message = apiError?.errorMessage.orEmpty(),
            apiErrorCode = apiError?.errorCode,
            errors = bit24Errors,
        )
    } catch (e: Exception) {
        ApiResult.ApiUnknownError
    }
}
