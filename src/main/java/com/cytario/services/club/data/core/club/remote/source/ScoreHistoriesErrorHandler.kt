/*
 * Turns a failed request into an ApiResult.ApiError by reading the JSON error body from the
 * response, grouping its field details, and picking the status code; any exception while doing so
 * yields ApiUnknownError.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal suspend fun scoreHistoriesErrorHandler(throwable: Throwable): ApiResult {
    return try {
        // A throwable that is not a ResponseException fails this cast and lands in the catch.
        val client = (throwable as ResponseException).response
        val serviceJson = client.body<ApiServiceJsonWithoutData>()

        val code = serviceJson.code
        val error = serviceJson.data
        val detailsJson = error?.details.takeUnless { it.isNullOrEmpty() }

        // Example: details for fields a, a, b become two Bit24Error entries, a with both values
        // and b with one; null values become empty strings.
        val details = detailsJson?.groupBy { it.field }
            ?.map { (field, items) ->
                Bit24Error(field, items.map { it.value ?: "" })
            }

        //A 400 that carries field details is reported as a 422 validation error
        val calcCode = if (code == 400 && details?.isNotEmpty() == true) {
            422
        } else {
            // A missing code is reported as -1.
            code ?: -1
        }

        ApiResult.ApiError(
            code = calcCode,
            message = error?.reason ?: "",
            status = error?.status,
            details = details
        )
    } catch (_: Exception) {
        ApiResult.ApiUnknownError
    }
}
