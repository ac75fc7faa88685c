/*
 * Turns a failed call's throwable into an ApiResult by reading the Ktor ResponseException body as
 * ApiServiceJsonWithoutData and mapping its status, message, code and field errors into ApiError;
 * any failure while doing so gives ApiUnknownError.
 */
package com.cytario.services.bot.data.remote.source.bots

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body

private suspend fun handleUpdateSpotGridBotException(
    throwable: Throwable
): ApiResult = try {
    val errJson =
        (throwable as io.ktor.client.plugins.ResponseException).response
            .body<ApiServiceJsonWithoutData>()
    with(errJson) {
        // A 400 carrying field errors is reported as 422
        val finalStatus = if (
            statusCode == 400 &&
            error?.errors?.isNotEmpty() == true
        ) {
            422
        } else {
            statusCode ?: -1
        }
        // Field errors are grouped by reason, so two errors with reason "price" become one
        // Bit24Error holding both messages; an empty list gives null errors.
        ApiResult.ApiError(
            status = finalStatus,
            message = error?.message.orEmpty(),
            code = error?.code,
            errors = error?.errors
                ?.takeIf { it.isNotEmpty() }
                ?.groupBy { it.reason }
                ?.map { (reason, detail) ->
                    Bit24Error(
                        key = reason,
                        messages = detail.map { it.message.orEmpty() }
                    )
                }
        )
    }
} catch (e: Exception) {
    // Also reached when the throwable is not a ResponseException, since the cast throws.
    ApiResult.ApiUnknownError
}
