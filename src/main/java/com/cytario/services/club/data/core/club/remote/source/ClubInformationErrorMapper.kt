/*
 * Maps a thrown ResponseException to an ApiError in the same way as the club home page mapper: it
 * reads the error body, groups errors by reason and normalizes the status code.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal suspend fun <T> Throwable.mapClubInformationError(): ApiResult<T> = try {
    // Any throwable other than a ResponseException, or a body that fails to parse, ends in
    // ApiUnknownError.
    val response = (this as ResponseException).response.body<ApiServiceJsonWithoutData>()
    val statusCode = response.statusCode
    val errorDetails = response.error
    // An empty list becomes null, so a 400 with no errors keeps code 400.
    val errors = errorDetails?.errors
        ?.takeIf { it.isNotEmpty() }
        ?.groupBy { it.reason }
        ?.map { (reason, items) ->
            Bit24Error(
                reason = reason,
                messages = items.map { it.message.orEmpty() },
            )
        }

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
