/*
 * Turns a throwable from a failed HTTP call into an ApiResult error by reading the response body
 * as an error envelope and grouping its field errors by reason; any failure while doing so yields
 * ApiUnknownError.
 */
package com.cytario.services.bot.data.remote.source.bots

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal suspend fun <T> handleSpotGridBotListError(throwable: Throwable): ApiResult<T> {
    try {
        // Reading the body can fail too, for example on malformed JSON, which the catch below also
        // absorbs.
        val errorResponse = (throwable as ResponseException).response.body<ApiServiceJsonWithoutData>()
        val statusCode = errorResponse.statusCode
        val error = errorResponse.error
        var items: List<Bit24Error>? = null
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
            // Status 400 with at least one item becomes 422, status 400 without items stays 400,
            // and a missing status gives -1.
            items?.takeIf { it.isNotEmpty() }?.let { code = 422 }
        }

        return ApiResult.ApiError(code, errorMessage, error?.code, items)
    } catch (_: Exception) {
        return ApiResult.ApiUnknownError
    }
}
