/*
 * Converts an exception from a failed request into an ApiResult, by the same steps as
 * mostVolumeAndChangeCoinListErrorResult. It reads the response body, groups its field errors by
 * reason, and falls back to ApiUnknownError on any failure.
 */
package com.cytario.services.lite.otc.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

suspend inline fun otcQuestionErrorResult(throwable: Throwable): ApiResult {
    return try {
        // The cast throws for exceptions without an HTTP response, and the catch below then
        // returns ApiUnknownError.
        val httpResponse = (throwable as ResponseException).response
        val apiServiceJson = httpResponse.call.body<ApiServiceJsonWithoutData>()
        val error = apiServiceJson.error
        // For example, reasons [a, b, a] produce two Bit24Error entries, a with two messages and b
        // with one. An empty list yields null.
        val errors = error?.errors?.takeIf { it.isNotEmpty() }
            ?.groupBy { it.reason }
            ?.map { entry -> Bit24Error(entry.key, entry.value.map { it.message ?: "" }) }
        ApiResult.ApiError(
            // A 400 response that carries field errors is reported as 422
            when {
                // Without grouped errors, a missing statusCode maps to -1.
                apiServiceJson.statusCode == 400 && (errors?.isNotEmpty() == true) -> 422
                else -> apiServiceJson.statusCode ?: -1
            },
            error?.message ?: "",
            error?.code,
            errors
        )
    } catch (_: Exception) {
        ApiResult.ApiUnknownError
    }
}
