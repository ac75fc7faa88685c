/*
 * Maps a failed ban-issuer request into an ApiResult error by reading the throwable as a Ktor
 * ResponseException and decoding its body as ApiServiceJsonWithoutData. A failed cast, failed
 * decoding or any other exception yields ApiUnknownError instead of propagating.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

class BanIssuerErrorMapper(private val throwable: Throwable) {
    suspend operator fun invoke(): ApiResult<Nothing> {
        return try {
            val responseException = throwable as ResponseException
            val body = responseException.response.call.body<ApiServiceJsonWithoutData>()
            val httpStatus = body.statusCode
            val apiErrorBody = body.error

            // Errors are grouped by reason, with messages kept in arrival order, so reasons "a",
            // "b", "a" give two entries. Null messages become empty strings, and an empty list
            // leaves fields null.
            val fields = apiErrorBody?.errors
                ?.takeIf { it.isNotEmpty() }
                ?.groupBy { it.reason }
                ?.map { (reason, details) ->
                    Bit24Error(
                        key = reason,
                        reasons = details.map { it.message.orEmpty() }
                    )
                }

            // A 400 that carries field errors is reported as a validation error (422)
            val status = if (httpStatus == 400 && !fields.isNullOrEmpty()) 422 else (httpStatus ?: -1)
            ApiResult.ApiError(
                statusCode = status,
                message = apiErrorBody?.message.orEmpty(),
                code = apiErrorBody?.code,
                errors = fields
            )
        } catch (e: Exception) {
            ApiResult.ApiUnknownError
        }
    }
}
