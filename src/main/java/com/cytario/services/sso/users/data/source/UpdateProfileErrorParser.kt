package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

/**
 * Reads the error body of a failed updateProfile call and turns it into an [ApiResult.ApiError],
 * or [ApiResult.ApiUnknownError] when the body cannot be read.
 */
internal suspend fun <T> parseUpdateProfileError(throwable: Throwable): ApiResult<T> {
    // A throwable that is not a ResponseException, or a body that fails to deserialize, throws
    // here and falls through to ApiUnknownError.
    return try {
        val response = (throwable as ResponseException).response
        val body = response.body<ApiServiceJsonWithoutData>()
        val code = body.b
        val error = body.c
        // group details by field so messages for the same field end up in one entry
        val rawDetails = error?.b?.takeIf { it.isNotEmpty() }
        // Details with the same b become one Bit24Error whose message list keeps their order; a
        // null a becomes an empty string.
        val mappedDetails = rawDetails?.let { details ->
            details
                .groupBy { it.b }
                .map { (title, items) ->
                    Bit24Error(title = title, message = items.map { it.a ?: "" })
                }
        }
        // a 400 that carries details is reported as 422
        val finalCode = when {
            // Example: code 400 with two detail entries gives 422; code 400 with no details stays
            // 400; a missing code becomes -1.
            code == 400 && !mappedDetails.isNullOrEmpty() -> 422
            else -> code ?: -1
        }
        ApiResult.ApiError(
            code = finalCode,
            message = error?.c ?: "",
            status = error?.a,
            details = mappedDetails,
        )
    } catch (_: Exception) {
        ApiResult.ApiUnknownError
    }
}
