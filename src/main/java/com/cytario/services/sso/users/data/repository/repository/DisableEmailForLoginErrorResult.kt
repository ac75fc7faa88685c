/*
 * Maps a failed request's exception to an ApiError built from the server's JSON error body, read
 * from a Ktor ResponseException. If the cast or the body read fails, the result is ApiUnknownError
 * instead.
 */
package com.cytario.services.sso.users.data.repository.repository

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiErrorDetailServiceJson
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal suspend fun disableEmailForLoginErrorResult(throwable: Throwable): ApiResult<Nothing> {
    return try {
        val errorJson = (throwable as ResponseException)
            .response.call.body<ApiServiceJsonWithoutData>()

        val errorDetails: List<ApiErrorDetailServiceJson>? = errorJson.error?.errors

        // Null when details are missing or empty. Otherwise entries that share a reason merge, so
        // two entries with reason X become one Bit24Error holding both messages, with null
        // messages turned into empty strings.
        val reasons = errorDetails
            ?.takeIf { it.isNotEmpty() }
            ?.groupBy { it.reason }
            ?.map { (reason, items) ->
                Bit24Error(
                    reason = reason,
                    messages = items.map { it.message ?: "" }
                )
            }

        // A 400 that carries at least one reason is reported as 422, and a missing status code
        // becomes -1.
        val statusCode = if (errorJson.statusCode == 400 && reasons?.isNotEmpty() == true) 422
        else errorJson.statusCode ?: -1

        ApiResult.ApiError(
            statusCode = statusCode,
            error = errorJson.error?.message ?: "",
            errorCode = errorJson.error?.code,
            errorsModel = reasons
        )
    } catch (e: Exception) {
        ApiResult.ApiUnknownError
    }
}
