/*
 * Turns a failed HTTP call into an ApiError by reading the error body, grouping its field errors
 * by reason and adjusting the status code.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal suspend fun <T> Throwable.mapClubHomePageError(): ApiResult<T> = try {
    // A failed cast or an unreadable body is caught below and yields ApiUnknownError.
    val response = (this as ResponseException).response.body<ApiServiceJsonWithoutData>()
    val statusCode = response.statusCode
    val errorDetails = response.error
    val errors = errorDetails?.errors
        ?.takeIf { it.isNotEmpty() }
        ?.groupBy { it.reason }
        ?.map { (reason, items) ->
            Bit24Error(
                reason = reason,
                messages = items.map { it.message.orEmpty() }
            )
        }

    // For example, status 400 with two errors sharing one reason gives 422 and one Bit24Error,
    // while a missing status gives -1.
    val normalizedStatusCode = if (statusCode == 400 && !errors.isNullOrEmpty()) {
        422
    } else {
        statusCode ?: -1
    }

    ApiResult.ApiError(
        code = normalizedStatusCode,
        message = errorDetails?.message.orEmpty(),
        erpCode = errorDetails?.code,
        errors = errors,
    )
} catch (e: Exception) {
    ApiResult.ApiUnknownError
}
