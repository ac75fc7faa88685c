/*
 * Turns a failed Google switch HTTP call into an ApiResult.ApiError. It reads the error body,
 * groups the field errors by reason and adjusts the status code.
 */
package com.cytario.services.sso.users.data.repository.repository

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal suspend fun mapGoogleSwitchApiError(throwable: Throwable): ApiResult = try {
    // If the throwable is not a ResponseException, or the body fails to parse, an exception is
    // thrown here and the catch returns ApiUnknownError.
    val exception = throwable as ResponseException
    val response = exception.response.call
        .body<ApiServiceJsonWithoutData>()
    val statusCode = response.statusCode
    val errorJson = response.error
    val bit24Errors = errorJson
        ?.errors
        ?.takeIf { it.isNotEmpty() }
        ?.groupBy { it.reason }
        ?.map { (key, messages) -> Bit24Error(key, messages.map { it.message ?: "" }) }
    // For example, a 400 with field errors gives 422, a 400 without field errors stays 400, and a
    // null status gives -1.
    val mappedStatus = if (statusCode == 400 && !bit24Errors.isNullOrEmpty()) 422
    else (statusCode ?: -1)
    ApiResult.ApiError(
        code = mappedStatus,
        message = errorJson?.message ?: "",
        serverErrorCode = errorJson?.code,
        fields = bit24Errors
    )
} catch (_: Exception) {
    ApiResult.ApiUnknownError
}
