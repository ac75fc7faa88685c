/*
 * Maps a failed Google two-factor HTTP call into an ApiResult by the same rules as
 * mapGoogleSwitchApiError: field errors are grouped by reason, and a 400 with fields is reported
 * as 422.
 */
package com.cytario.services.sso.users.data.repository.repository

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal suspend fun mapGoogleTwoFaApiError(throwable: Throwable): ApiResult = try {
    val exception = throwable as ResponseException
    val response = exception.response.call.body<ApiServiceJsonWithoutData>()
    val statusCode = response.statusCode
    val errorJson = response.error
    // For example, two errors that share one reason become one Bit24Error holding both messages,
    // and a null message becomes an empty string.
    val bit24Errors = errorJson
        ?.errors
        ?.takeIf { it.isNotEmpty() }
        ?.groupBy { it.reason }
        ?.map { (key, messages) -> Bit24Error(key, messages.map { it.message ?: "" }) }
    ApiResult.ApiError(
        code = if (statusCode == 400 && !bit24Errors.isNullOrEmpty()) 422 else (statusCode ?: -1),
        message = errorJson?.message ?: "",
        serverErrorCode = errorJson?.code,
        fields = bit24Errors
    )
} catch (_: Exception) {
    ApiResult.ApiUnknownError
}
