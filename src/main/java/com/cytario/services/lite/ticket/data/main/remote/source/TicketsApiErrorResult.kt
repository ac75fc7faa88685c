/*
 * Reads a failed ticket-list response's body into ApiError with status, message and field errors.
 * Any exception while doing so, such as a non-ResponseException throwable or an unreadable body,
 * yields ApiUnknownError.
 */
package com.cytario.services.lite.ticket.data.main.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.lite.ApiLiteJsonWithoutData
import io.ktor.client.plugins.ResponseException
import io.ktor.util.reflect.typeInfo

// Reads the error body of a failed response; anything unreadable becomes ApiUnknownError.
internal suspend fun Throwable.toTicketsApiErrorResult(): ApiResult<Nothing> {
    return try {
        val response = (this as ResponseException).response
        val type = typeInfo<ApiLiteJsonWithoutData>()
        val data = response.call.bodyNullable(type) as ApiLiteJsonWithoutData
        // Each errors entry becomes a Bit24Error, and an empty or absent errors map gives null.
        ApiResult.ApiError(
            response.status.value,
            data.message,
            null,
            data.errors?.takeIf { it.isNotEmpty() }?.map { (field, messages) -> Bit24Error(field, messages.map { it }) },
        )
    } catch (e: Exception) {
        ApiResult.ApiUnknownError
    }
}
