/*
 * Maps a failed HTTP call to an ApiResult by reading the error response body as an
 * ApiServiceJsonWithoutData envelope. It copies the envelope's status, message, server code and
 * field errors into an ApiError.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.plugins.ResponseException
import io.ktor.util.reflect.typeInfo

internal class FriendsReceiveRangeErrorResult (
    private val throwable: Throwable
) {

    suspend operator fun invoke(): ApiResult {
        return try {
            // A throwable that is not a Ktor ResponseException fails this cast and becomes
            // ApiUnknownError, as does a body that cannot be read as the envelope.
            val responseException = throwable as ResponseException
            val apiErrorResponse = responseException.response.call.bodyNullable(
                typeInfo<ApiServiceJsonWithoutData>()
            ) as ApiServiceJsonWithoutData
            val code = apiErrorResponse.statusCode
            val error = apiErrorResponse.error
            // The elvis binds to the else branch, so a null statusCode gives -1 and a 404 stays
            // 404. Field errors are grouped by reason into one Bit24Error each, so two errors with
            // reason "x" give one entry holding both messages. An empty error list yields null.
            ApiResult.ApiError(
                // A 400 that carries field errors is reported as a validation error (422)
                errorCode = if (code == 400 && !error?.errors.isNullOrEmpty()) 422 else code
                    ?: -1,
                message = error?.message.orEmpty(),
                serverCode = error?.code,
                errors = error?.errors
                    ?.takeIf { it.isNotEmpty() }
                    ?.groupBy { it.reason }
                    ?.map { u -> Bit24Error(u.key, u.value.map { it.message.orEmpty() }) },
            )
        } catch (ex: Exception) {
            ApiResult.ApiUnknownError
        }
    }
}
