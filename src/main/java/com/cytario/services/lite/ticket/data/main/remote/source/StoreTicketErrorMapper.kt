/*
 * Converts a failed call's exception into an ApiResult by reading the server's JSON error body
 * from a ktor ResponseException, and falls back to ApiUnknownError when that fails.
 */
package com.cytario.services.lite.ticket.data.main.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.lite.ApiLiteJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal class StoreTicketErrorMapper(private val throwable: Throwable) {

    @Suppress("TooGenericExceptionCaught")
    suspend operator fun invoke(): ApiResult {
        return try {
            // Any other throwable fails this cast and, like an unreadable body, ends in
            // ApiUnknownError.
            val httpResponse = (throwable as ResponseException).response
            val data = httpResponse.call.body<ApiLiteJsonWithoutData>()
            // A null or empty errors map becomes null, and each entry becomes a Bit24Error. For
            // example, status 422 with title: [required] yields ApiError(422, message, null,
            // [Bit24Error(title, [required])]).
            val errors = data.errors
                ?.takeIf { it.isNotEmpty() }
                ?.map { (field, messages) ->
                    Bit24Error(field, messages.map { it })
                }
            ApiResult.ApiError(
                httpResponse.status.value,
                data.message,
                null,
                errors
            )
        } catch (exception: Exception) {
            ApiResult.ApiUnknownError
        }
    }
}
