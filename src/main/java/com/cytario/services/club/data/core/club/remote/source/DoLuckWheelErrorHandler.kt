/*
 * Maps a failed luck-wheel call to an ApiError in the same way as the social-media-score handler:
 * it reads the error body, groups field errors by reason and adjusts the code. Any failure gives
 * ApiUnknownError.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal suspend fun handleDoLuckWheelError(throwable: Throwable): ApiResult<Nothing> {
    return try {
        // The cast fails for throwables other than ResponseException, and deserializing the body
        // can fail too; both cases land in the catch below.
        val errorBody = (throwable as ResponseException).response.call.body<ApiServiceJsonWithoutData>()

        val statusCode = errorBody.statusCode
        val apiError = errorBody.error

        val bit24Errors: List<Bit24Error>? = apiError?.errors?.takeIf { it.isNotEmpty() }?.let { errorsList ->
            errorsList.groupBy { it.reason }.map { (reason, items) ->
                Bit24Error(
                    reason = reason,
                    messages = items.map { item -> item.message ?: "" }
                )
            }
        }

        // A 400 that carries field errors is reported as 422
        val mappedCode = when {
            statusCode == 400 && !bit24Errors.isNullOrEmpty() -> 422
            else -> statusCode ?: -1
        }

        ApiResult.ApiError(
            code = mappedCode,
            message = apiError?.message ?: "",
            customMessage = apiError?.code,
            bit24Errors = bit24Errors
        )
    } catch (e: Exception) {
        ApiResult.ApiUnknownError
    }
}
