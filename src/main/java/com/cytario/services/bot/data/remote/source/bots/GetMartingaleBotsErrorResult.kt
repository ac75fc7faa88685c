/*
 * Reads the JSON error body of a failed response into an ApiResult.ApiError, with the same logic
 * as martingaleBotErrorResult. A throwable that is not a ResponseException, or an unreadable body,
 * yields ApiUnknownError.
 */
package com.cytario.services.bot.data.remote.source.bots

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

@Suppress("CCN_COMPARISON_CONDITION_TOO_COMPLEX")
internal suspend fun martingaleBotsErrorResult(
    throwable: Throwable
): ApiResult {
    return try {
        val serverErrorThrowable = throwable as ResponseException
        val error = serverErrorThrowable.response.call
        val serviceJson: ApiServiceJsonWithoutData = error.body<ApiServiceJsonWithoutData>()
        val code = when {
            // For example, status 400 with two details gives 422, while 404 stays 404 and a null
            // status gives -1.
            serviceJson.status == 400 && !serviceJson.error?.details.isNullOrEmpty() -> 422
            else -> serviceJson.status ?: -1
        }
        val data = serviceJson.error
        ApiResult.ApiError(
            code = code,
            message = serviceJson.error?.message ?: "",
            name = serviceJson.error?.code,
            details = data?.details?.takeIf { it.isNotEmpty() }?.groupBy { it.field }?.map {
                // Null messages become empty strings, and each field key holds every message
                // reported for that field.
                Bit24Error(it.key, it.value.map { it.message ?: "" })
            },
        )
    } catch (e: Exception) {
        ApiResult.ApiUnknownError
    }
}
