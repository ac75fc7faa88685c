/*
 * Turns a failed call's throwable into an ApiResult by reading the ktor ResponseException body as
 * ApiServiceJsonWithoutData. Error details are grouped by reason into Bit24Error entries, and a
 * 400 that has such details is reported with code 422. Any Exception from the cast or the body
 * read yields ApiUnknownError.
 */
package com.cytario.services.pro.assets.data.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal suspend fun transactionDetailError(
    throwable: Throwable
): ApiResult {
    return try {
        val apiServiceJsonWithoutData = (throwable as ResponseException).response.body<ApiServiceJsonWithoutData>()
        val errorDetails = apiServiceJsonWithoutData?.error?.errors
        // Validation details are grouped by reason into one Bit24Error per reason
        val dataError = (if (!errorDetails.isNullOrEmpty()) {
            val groupedError = errorDetails.groupBy { it.reason }
            groupedError.map { (key, value) ->
                Bit24Error(key, value.map { it.message.orEmpty() })
            }
        } else null)
        val statusCode = apiServiceJsonWithoutData?.statusCode
        // The code is the body's statusCode, or -1 when it is absent; the message defaults to an
        // empty string.
        ApiResult.ApiError(
            code = if(statusCode == 400 && dataError != null && dataError.isNotEmpty())  422 else statusCode ?: -1,
            message = apiServiceJsonWithoutData?.error?.message.orEmpty(),
            status = apiServiceJsonWithoutData?.error?.code,
            errors = dataError
        )
    } catch (throwable: Exception) {
        // A throwable that is not a ResponseException fails the cast and lands here.
        ApiResult.ApiUnknownError
    }
}
