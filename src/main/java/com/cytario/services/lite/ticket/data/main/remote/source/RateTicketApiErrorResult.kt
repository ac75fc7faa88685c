/*
 * Turns a failed HTTP call into an ApiResult by reading the status code, message and field errors
 * from the response body. Any exception while doing so yields ApiUnknownError.
 */
package com.cytario.services.lite.ticket.data.main.remote.source

import com.cytario.core.domain.model.Nothing
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.lite.ApiLiteJsonWithoutData
import com.cytario.core.domain.new_base.entity.Bit24Error
import io.ktor.client.plugins.ResponseException
import io.ktor.util.reflect.typeInfo

// Reads the error body of a failed response; anything unreadable becomes ApiUnknownError.
internal suspend fun Throwable.toRateTicketApiErrorResult(): ApiResult<Nothing> {
    return try {
        // A throwable that is not a ResponseException fails this cast, and the catch below turns
        // that into ApiUnknownError.
        val response = (this as ResponseException).response
        val type = typeInfo<ApiLiteJsonWithoutData>()
        val data = response.call.bodyNullable(type) as ApiLiteJsonWithoutData
        // The third argument is always null, and an absent or empty errors map is passed as null,
        // not an empty list.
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
