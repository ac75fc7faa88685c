/*
 * Turns a failed HTTP call into an ApiResult error. It reads the server's error JSON from the
 * response body, groups the per-field messages and chooses a status code. Anything that cannot be
 * read this way becomes ApiUnknownError.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal suspend fun Throwable.toMissionScoreApiError(): ApiResult {
    return try {
        // The cast throws for any throwable that is not a ResponseException, and the catch below
        // turns that into ApiUnknownError.
        val task = (this as ResponseException).response.call
        val apiServiceError = task.body<ApiServiceJsonWithoutData>()

        val statusCode = apiServiceError.statusCode
        val errors = apiServiceError.error
        // Details that share a field are merged: two entries for field "email" give one Bit24Error
        // holding both messages. An empty list yields null, and a null message becomes an empty
        // string.
        val errorDetails = errors
            ?.details
            ?.takeIf { it.isNotEmpty() }
            ?.groupBy { it.field }
            ?.map { entry ->
                Bit24Error(
                    field = entry.key,
                    values = entry.value.map { it.message ?: "" }
                )
            }
        // A 400 response carrying field errors is reported as 422
        val code = if (statusCode == 400 && !errorDetails.isNullOrEmpty()) {
            422
        } else {
            // A missing status code is reported as -1.
            statusCode ?: -1
        }
        ApiResult.ApiError(
            code = code,
            message = errors?.message ?: "",
            miniMessage = errors?.miniMessage,
            errors = errorDetails
        )
    } catch (ex: Exception) {
        ApiResult.ApiUnknownError
    }
}
