/*
 * Builds an ApiResult.ApiError from the body of a failed HTTP response. Detail errors are grouped
 * by reason into Bit24Error entries, and the status code is derived from them.
 */
package com.cytario.services.reminder.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

// Reads the error body of a failed response; anything unreadable becomes an unknown error.
internal suspend inline fun <T> toApiErrorResult(throwable: Throwable) = try {
    // A throwable that is not a ResponseException fails this cast, and the catch below turns it
    // into ApiUnknownError.
    val errorResponse =
        (throwable as ResponseException).response.body<ApiServiceJsonWithoutData>()
    val error = errorResponse.error
    // An empty list becomes null. For example, two "email" details and one "name" detail give two
    // Bit24Error entries, and a null message becomes "".
    val errors = error?.errors
        ?.takeIf { it.isNotEmpty() }
        ?.groupBy { errorJson -> errorJson.reason }
        ?.map { item ->
            Bit24Error(key = item.key, messages = item.value.map { apiErrorDetailServiceJson ->
                apiErrorDetailServiceJson.message.orEmpty()
            })
        }

    val code = errorResponse.statusCode.run {
        // A 400 with grouped errors becomes 422, a 400 without them stays 400, and a missing
        // status becomes -1.
        if (this == 400 && !errors.isNullOrEmpty()) {
            422 // Invalid Input
        } else this ?: -1
    }
    ApiResult.ApiError<T>(
        code = code,
        message = error?.message.orEmpty(),
        status = error?.code,
        errors = errors
    )
} catch (e: Exception) {
    ApiResult.ApiUnknownError
}
