package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

/**
 * Any throwable that is not a ResponseException, or whose body cannot be read, ends up as
 * ApiUnknownError.
 */
internal suspend inline fun <T> Throwable.apiErrorResult(): ApiResult<T> =
    try {
        val responseException = this as ResponseException
        val apiServiceJson: ApiServiceJsonWithoutData =
            responseException.response.call.body()

        // A missing status code becomes -1 so callers still get an Int.
        val statusCode = apiServiceJson.statusCode ?: -1
        val error = apiServiceJson.error
        // Field errors are grouped by reason, e.g. two errors with reason "email" give one
        // Bit24Error holding both messages; a null message becomes "".
        val errors = error?.errors?.takeIf { it.isNotEmpty() }
            ?.groupBy { it.reason }
            ?.map {
                Bit24Error(it.key, it.value.map { error -> error.message ?: "" })
            }

        ApiResult.ApiError(
            // a 400 carrying field errors is reported as a validation error (422)
            statusCode = if (statusCode == 400 && !errors.isNullOrEmpty()) 422 else statusCode,
            message = error?.message ?: "",
            errorCode = error?.code,
            errors = errors
        )
    } catch (error: Exception) {
        ApiResult.ApiUnknownError
    }
