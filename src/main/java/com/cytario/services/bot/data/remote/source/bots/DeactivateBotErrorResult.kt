/*
 * Maps a failed deactivate-bot call to an ApiError built from the HTTP error body, or to
 * ApiUnknownError if reading or mapping that body throws.
 */
package com.cytario.services.bot.data.remote.source.bots

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal suspend fun deactivateBotErrorResult(throwable: Throwable): ApiResult {
    return try {
        // A throwable that is not a ResponseException fails this cast and falls through to
        // ApiUnknownError.
        val exception = throwable as ResponseException
        val errorResponse = exception.response.call.body<ApiServiceJsonWithoutData>()

        val code = errorResponse.statusCode
        val message = errorResponse.error?.message
        val type = errorResponse.error?.code

        val errors = errorResponse.error?.errors
        // Reasons a, a, b give two Bit24Error entries, with two messages for a and one for b; null
        // messages become empty strings.
        val coreErrors = if (errors.isNullOrEmpty()) null
        else errors.groupBy { it.reason }.map { (reason, errors) ->
            Bit24Error(reason, errors.map { it.message.orEmpty() })
        }

        // A 400 with field errors is reported as a validation error
        val finalCode = if (code == 400 && !coreErrors.isNullOrEmpty()) 422 else code ?: -1

        ApiResult.ApiError(finalCode, message.orEmpty(), type, coreErrors)
    } catch (e: Exception) {
        ApiResult.ApiUnknownError
    }
}
