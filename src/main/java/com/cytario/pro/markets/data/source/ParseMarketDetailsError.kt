package com.cytario.pro.markets.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData

import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

/**
 * Parses the response body of an error and returns the appropriate [ApiResult] failure type.
 * Tries to map the body to [ApiServiceJsonWithoutData]; on success returns [ApiResult.ApiError],
 * on failure returns [ApiResult.ApiUnknownError].
 */
suspend fun <T> parseMarketDetailsError(throwable: Throwable): ApiResult<T> {
    return try {
        // A throwable that is not a ResponseException fails this cast and ends up as
        // ApiUnknownError in the catch below.
        val resp = (throwable as ResponseException).response
        val body = resp.body<ApiServiceJsonWithoutData>()
        val statusCode = body.statusCode
        // Errors are grouped by reason, so two entries sharing a reason become one Bit24Error with
        // both messages; an empty list becomes null.
        val errors = body.error?.errors
            ?.takeIf { it.isNotEmpty() }
            ?.groupBy { it.reason }
            ?.map {
                Bit24Error(
                    reason = it.key,
                    messages = it.value.map { e -> e.message.orEmpty() },
                )
            }
        // A 400 that carries field errors is reported as a validation error
        val code = if (statusCode == 400 && !errors.isNullOrEmpty()) 422 else statusCode ?: -1
        // A missing status code becomes -1, and a missing error message becomes an empty string.
        ApiResult.ApiError(code, body.error?.message.orEmpty(), body.error?.code, errors)
    } catch (e: Exception) {
        ApiResult.ApiUnknownError
    }
}
