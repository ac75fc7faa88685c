/*
 * Turns a failed call's Throwable into an ApiResult by reading the HTTP error body, with the same
 * grouping and status-code rules as the commission-transactions error path.
 */
package com.cytario.services.pro.assets.data.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

suspend fun <T> marginAssetDetailsErrorResult(
    throwable: Throwable
): ApiResult<T> {
    return try {
        // Any throwable other than ResponseException, or a body that cannot be read as
        // ApiServiceJsonWithoutData, throws here and ends in ApiUnknownError.
        val errorJson = (throwable as ResponseException)
            .response.call.body<ApiServiceJsonWithoutData>()

        val errorCode = errorJson.statusCode
        val error = errorJson.error

        // Because takeIf turns an empty list into null, the 422 rule can only apply when at least
        // one field error exists.
        val errors = error?.errors
            ?.takeIf { it.isNotEmpty() }
            ?.groupBy { it.reason }
            ?.map { e -> Bit24Error(e.key, e.value.map { it.message.orEmpty() }) }

        // A 400 that carries field errors is reported as a validation error (422)
        val computedCode =
            if (errorCode == 400 && errors?.isNotEmpty() == true) 422 else errorCode ?: -1

        ApiResult.ApiError(
            code = computedCode,
            message = error?.message.orEmpty(),
            detailsReason = error?.code,
            errors = errors
        )
    } catch (e: Exception) {
        ApiResult.ApiUnknownError
    }
}
