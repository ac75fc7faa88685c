/*
 * Converts a failed favorite-coin-list request into an ApiResult by reading the ResponseException
 * body. Details are grouped by reason into Bit24Error summaries and the body's statusCode is used,
 * with 400 becoming 422 when a summary exists.
 */
package com.cytario.services.lite.otc.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body

internal suspend fun handleFavoriteCoinListError(throwable: Throwable): ApiResult {
    return try {
        // A throwable that is not a ResponseException, or a body that cannot be read, falls to the
        // catch and returns ApiUnknownError.
        val errorResponseBody: ApiServiceJsonWithoutData = (throwable as io.ktor.client.plugins.ResponseException).response.body()

        val statusCode: Int = errorResponseBody.statusCode ?: -1

        val apiError = errorResponseBody.error
        // Group error details by reason, collecting the messages of each group
        val errorSummary = apiError?.errors
            ?.takeIf { it.isNotEmpty() }
            ?.groupBy { it.reason }
            ?.map { (reasonCode, details) ->
                Bit24Error(
                    type = reasonCode,
                    summary = details.map { it.message ?: "" }
                )
            }
        // A missing statusCode has already become -1, so it passes through unchanged here.
        val errorCode: Int = if (
            statusCode == 400 && errorSummary != null && errorSummary.isNotEmpty()
        ) 422 else statusCode

        com.cytario.data.remote.ApiResult.ApiError(
            code = errorCode,
            message = apiError?.message ?: "",
            detailCode = apiError?.code,
            errorSummary = errorSummary,
        )
    } catch (_: Exception) {
        ApiResult.ApiUnknownError
    }
}
