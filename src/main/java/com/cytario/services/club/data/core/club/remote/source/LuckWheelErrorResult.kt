/*
 * Maps a failed luck wheel request to an ApiResult. It reads the Ktor response body as
 * ApiServiceJsonWithoutData, groups its field errors by reason and builds an ApiError. Any
 * exception along the way gives ApiUnknownError, including a throwable that is not a
 * ResponseException.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal suspend fun luckWheelErrorResult(throwable: Throwable): ApiResult<Nothing> {
    return try {
        // The cast throws ClassCastException for other throwables, and the catch below turns that
        // into ApiUnknownError.
        throwable as ResponseException
        val errorResponseBody = throwable.response.body<ApiServiceJsonWithoutData>()
        // This is plain let, not ?.let, so a missing error object and an empty list both become
        // null through isNullOrEmpty.
        val errors = errorResponseBody.error?.errors.let {
            if (it.isNullOrEmpty()) null
            else {
                // Errors with reasons a, a and b become two Bit24Error entries: a with both
                // messages, b with one.
                it.groupBy {
                    it.reason
                }.map { (key, value) ->
                    Bit24Error(
                        key,
                        value.map {
                            // A null message becomes an empty string so every grouped error keeps
                            // an entry.
                            it.message ?: ""
                        }
                    )
                }
            }
        }
        // A 400 with no grouped errors stays 400, and a null statusCode becomes -1.
        return ApiResult.ApiError(
            // A 400 that carries field errors is reported as a validation error (422)
            code = if (errorResponseBody.statusCode == 400 && errors?.isNotEmpty() == true) 422
            else (errorResponseBody.statusCode) ?: -1,
            message = errorResponseBody.error?.message ?: "",
            key = errorResponseBody.error?.code,
            errors = errors
        )
    } catch (e: Exception) {
        ApiResult.ApiUnknownError
    }
}
