/*
 * Turns a failed Google two-factor verification call into an ApiError by reading the error body
 * from the HTTP response. Field errors are grouped by reason into Bit24Error entries. Any failure
 * while reading the body yields ApiUnknownError.
 */
package com.cytario.services.sso.users.data.repository.repository

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal suspend fun googleVerifyErrorResult(throwable: Throwable): ApiResult<Nothing> {
    return try {
        // The cast throws when the throwable is not a ResponseException, and the catch below then
        // returns ApiUnknownError.
        val id = with(throwable as ResponseException) { response.body<ApiServiceJsonWithoutData>() }
        val statusCode = id.statusCode
        val error = id.error
        // For example, two errors with reason A and one with reason B become two Bit24Error
        // entries, with null messages kept as empty strings.
        val errors = error?.errors?.takeIf { it.isNotEmpty() }
            ?.groupBy { it.reason }
            ?.map { (k, v) -> Bit24Error(k, v.map { it.message ?: "" }) }
            ?.let { ArrayList(it) }
        ApiResult.ApiError(
            // a 400 carrying field errors is reported as 422
            if (statusCode == 400 && !errors.isNullOrEmpty()) 422 else statusCode ?: -1,
            error?.message ?: "",
            error?.code,
            errors
        )
    } catch (e: Exception) {
        ApiResult.ApiUnknownError
    }
}
