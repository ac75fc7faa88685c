/*
 * Maps a failed spot grid bot call's throwable to an ApiResult.ApiError built from the response's
 * JSON error envelope, or to ApiUnknownError when that body cannot be read.
 */
package com.cytario.services.bot.data.remote.source.bots

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal suspend fun <T> handleSpotGridBotError(throwable: Throwable): ApiResult<T> {
    try {
        // A throwable that is not a ResponseException fails this cast and ends in ApiUnknownError.
        val errorResponse = (throwable as ResponseException).response.body<ApiServiceJsonWithoutData>()
        val statusCode = errorResponse.statusCode
        val error = errorResponse.error
        var items: List<Bit24Error>? = null
        // Reasons a, a, b give two items: a holds both messages and b holds one, and missing
        // messages become empty strings.
        error?.errors?.takeIf { it.isNotEmpty() }?.let { errors ->
            items = errors.groupBy { it.reason }
                .map { (reason, listErrors) ->
                    Bit24Error(reason, listErrors.map { it.message ?: "" })
                }
        }
        val errorMessage: String = error?.message ?: ""

        var code = statusCode ?: -1
        // A 400 response carrying field errors is reported as 422
        if (statusCode == 400) {
            items?.takeIf { it.isNotEmpty() }?.let { code = 422 }
        }

        return ApiResult.ApiError(code, errorMessage, error?.code, items)
    } catch (_: Exception) {
        return ApiResult.ApiUnknownError
    }
}
