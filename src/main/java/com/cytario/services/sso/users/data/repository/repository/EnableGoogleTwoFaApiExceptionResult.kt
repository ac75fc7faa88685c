/*
 * Maps a failed HTTP call to ApiResult.ApiError by reading the error body from the Ktor response.
 * Field errors are grouped by reason into Bit24Error entries, and a 400 that carries such entries
 * is reported as 422. Any exception raised while casting or parsing yields ApiUnknownError.
 */
package com.cytario.services.sso.users.data.repository.repository

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.services.sso.users.domain.entity.ResponseMessage
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

suspend fun enableGoogleTwoFaApiExceptionResult(throwable: Throwable): ApiResult<ResponseMessage> {
    return try {
        // A throwable that is not a ResponseException fails this cast, and the catch below turns
        // that into ApiUnknownError.
        val response = (throwable as ResponseException).response
        val apiError = response.call.body<ApiServiceJsonWithoutData>()
        val code = apiError.statusCode
        val error = apiError.error

        // An empty list becomes null, so bit24Errors is null rather than empty.
        val errors = error?.errors.takeIf { !it.isNullOrEmpty() }

        // Reasons keep their first-seen order. Two details with reason "a" and one with reason "b"
        // give two entries, and a null message becomes "".
        val bit24Errors = errors
            ?.groupBy { it.reason }
            ?.map { (reason, details) ->
                Bit24Error(
                    reason,
                    errors = details.map { detail -> detail.message.orEmpty() }
                )
            }

        val finalCode = when {
            // A 400 with grouped errors becomes 422. A 400 without them stays 400, and a null code
            // becomes -1.
            code == 400 && !bit24Errors.isNullOrEmpty() -> 422
            else -> code ?: -1
        }

        ApiResult.ApiError(
            statusCode = finalCode,
            message = error?.message.orEmpty(),
            errorMessage = error?.code,
            errorData = bit24Errors
        )
    } catch (e: Exception) {
        ApiResult.ApiUnknownError
    }
}
