/*
 * Maps a failure from the smart authorization speech text call into an ApiError, built from the
 * decoded error body, its field errors grouped by reason and a chosen status code. Any exception
 * along the way yields ApiUnknownError.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal suspend fun smartAuthorizationSpeechTextApiErrorResult(
    throwable: Throwable,
): ApiResult {
    try {
        // A throwable that is not a ResponseException fails this cast and ends in ApiUnknownError.
        val response = (throwable as ResponseException).response
        val serviceResponse = response.call.body<ApiServiceJsonWithoutData>()
        val error = serviceResponse.error
        // Field errors are grouped by reason, so three entries with two distinct reasons give two
        // Bit24Error items, each holding its messages in order. A missing or empty list leaves
        // this null.
        val fieldErrors = error?.errors?.takeIf {
            it.isNotEmpty()
        }?.groupBy { errors ->
            errors.reason
        }?.map { (reason, errors) ->
            Bit24Error(
                reason = reason,
                messages = errors.map { _it -> _it.message.orEmpty() }
            )
        }
        // A 400 carrying field errors is reported as 422
        val code = when {
            serviceResponse.statusCode == 400 -> {
                if (!fieldErrors.isNullOrEmpty()) 422
                else serviceResponse.statusCode
            }

            else -> serviceResponse.statusCode
        } ?: -1
        // A null statusCode reaches here as -1, and a missing error message becomes an empty
        // string.
        return ApiResult.ApiError(
            code = code,
            message = error?.message.orEmpty(),
            timeStamp = error?.code,
            errors = fieldErrors,
        )
    } catch (e: Exception) {
        return ApiResult.ApiUnknownError
    }
}
