package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

/** Reads the error body of a failed verifyEmailOtp call, the same way as for update profile. */
internal suspend fun <T> parseVerifyEmailOtpError(throwable: Throwable): ApiResult<T> {
    // Same rules as parseUpdateProfileError: a non-ResponseException or unreadable body yields
    // ApiUnknownError.
    return try {
        val response = (throwable as ResponseException).response
        val body = response.body<ApiServiceJsonWithoutData>()
        val code = body.b
        val error = body.c
        // group details by field so messages for the same field end up in one entry
        val rawDetails = error?.b?.takeIf { it.isNotEmpty() }
        // Grouping by b merges messages for one field into a single entry; an empty detail list is
        // treated as null.
        val mappedDetails = rawDetails?.let { details ->
            details
                .groupBy { it.b }
                .map { (title, items) ->
                    Bit24Error(title = title, message = items.map { it.a ?: "" })
                }
        }
        // a 400 that carries details is reported as 422
        val finalCode = when {
            // 400 becomes 422 only when grouped details exist; a null code maps to -1.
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
