/*
 * Turns a failed call's throwable into an ApiResult error by reading the error body of a Ktor
 * ResponseException. Any other throwable, or a body that cannot be read, gives ApiUnknownError.
 */
package com.cytario.services.pro.assets.data.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal suspend inline fun <T> Throwable.toApiErrorResult(): ApiResult<T> = try {
    val json = (this as ResponseException)
        .response
        .body<ApiServiceJsonWithoutData>()

    val code = json.statusCode
    val error = json.error

    // Groups field errors by key, so two errors for one key become one Bit24Error with both
    // messages. An empty or missing list gives null.
    val validationErrors = error
        ?.errors
        ?.takeIf { it.isNotEmpty() }
        ?.groupBy { it.key }
        ?.map { (fieldName, errors) ->
            Bit24Error(
                fieldName = fieldName,
                errorMessages = errors.map { it.message.orEmpty() }
            )
        }

    ApiResult.ApiError(
        code = if (code == 400 && !validationErrors.isNullOrEmpty()) 422 else code
            ?: -1,
        message = error?.message ?: "",
        errorCode = error?.code,
        errors = validationErrors,
    )

} catch (e: Exception) {
    ApiResult.ApiUnknownError
}
