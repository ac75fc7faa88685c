/*
 * Converts a failed coin request into an ApiResult.ApiError by reading the JSON error body from
 * the HTTP response. Field errors are grouped by reason, and the status code is adjusted. Any
 * failure while casting or parsing yields ApiUnknownError.
 */
package com.cytario.services.dual_investment.data.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal suspend fun getCoinsErrorResult(t: Throwable): ApiResult {
    return try {
        // A Throwable that is not a ResponseException fails this cast, and the catch below turns
        // that into ApiUnknownError.
        val e = t as ResponseException
        val apiServiceJsonWithoutData = e.response.call.body<ApiServiceJsonWithoutData>()
        val statusCode = apiServiceJsonWithoutData.statusCode
        val errorJson = apiServiceJsonWithoutData.error
        // Errors that share a reason merge into one Bit24Error holding all their messages, with a
        // null message becoming empty. For example, two errors with the same reason give one entry
        // with two messages. An absent or empty list stays null.
        val errors =
            errorJson
                ?.errors
                ?.takeIf { it.isNotEmpty() }
                ?.groupBy { it.reason }
                ?.map { (key, value) ->
                    Bit24Error(key, value.map { item -> item.message.orEmpty() })
                }
        val code =
            if (statusCode == 400 && !errors.isNullOrEmpty()) {
                // A 400 that carries field errors is reported as 422. A 400 without field errors
                // keeps code 400.
                422
            } else {
                // A missing status code becomes -1.
                statusCode ?: -1
            }
        return ApiResult.ApiError(
            code = code,
            message = errorJson?.message.orEmpty(),
            appCode = errorJson?.code,
            errors = errors
        )
    } catch (exception: Exception) {
        // Any failure while reading the error body yields an unknown error
        ApiResult.ApiUnknownError
    }
}
