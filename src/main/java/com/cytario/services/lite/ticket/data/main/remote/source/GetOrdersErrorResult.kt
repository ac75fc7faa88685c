/*
 * Turns a failed HTTP call into ApiResult.ApiError from the response status and the parsed error
 * body.
 */
package com.cytario.services.lite.ticket.data.main.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.lite.ApiLiteJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal suspend inline fun getOrdersErrorResult(throwable: Throwable): ApiResult {
    return try {
        // A throwable that is not a ResponseException, or an unparsable body, throws here and ends
        // as ApiUnknownError.
        val errorResponse = (throwable as ResponseException).response.call.body<ApiLiteJsonWithoutData>()
        // An empty or missing errors map becomes null, and each entry becomes a Bit24Error of its
        // key and messages.
        ApiResult.ApiError(
            throwable.response.status.value,
            errorResponse.message,
            null,
            errorResponse.errors?.takeIf { errors -> errors.isNotEmpty() }?.map { error ->
                Bit24Error(
                    error.key,
                    error.value.map { message -> message }
                )
            }
        )
    } catch (e: Exception) {
        ApiResult.ApiUnknownError
    }
}
