/*
 * Converts a thrown exception into an ApiResult.ApiError. It reads the failed Ktor response's body
 * as ApiServiceJsonWithoutData and maps its status code, message, error code and detailed errors.
 * Any exception raised along the way yields ApiUnknownError, including the cast failure when the
 * throwable is not a ResponseException.
 */
package com.cytario.services.sso.bankcard.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal suspend fun Throwable.toApiErrorResult(): ApiResult =
    try {
        val responseException = this as ResponseException
        val apiServiceJson = responseException.response.call
            .body<ApiServiceJsonWithoutData>()
        val statusCode = apiServiceJson.statusCode

        val detailsServiceJsonList = apiServiceJson.error?.errors
            ?.ifEmpty { null }
        // Errors that share a reason merge into one Bit24Error, so two errors with the same reason
        // give one entry holding both messages.
        val errorDetails = detailsServiceJsonList?.groupBy { it.reason }
            ?.map { (key, value) ->
                Bit24Error(
                    code = key,
                    messages = value.map { it.message?.orEmpty().orEmpty() }
                )
            }
        val errorMessage = apiServiceJson.error?.message?.orEmpty().orEmpty()
        // A 400 response that carries field errors is reported as 422
        val errorStatusCode = if (
            statusCode == 400 &&
            errorDetails != null &&
            errorDetails.isNotEmpty()
        ) 422 else statusCode

        ApiResult.ApiError(
            statusCode = errorStatusCode ?: -1,
            message = errorMessage,
            errorTitleCode = apiServiceJson.error?.code,
            errorDetails = errorDetails
        )
    } catch (e: Exception) {
        ApiResult.ApiUnknownError
    }
