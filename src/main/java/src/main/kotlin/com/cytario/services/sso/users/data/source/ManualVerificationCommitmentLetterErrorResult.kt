/*
 * Converts the throwable from a failed request into an ApiResult by deserialising the Ktor error
 * response as an ApiServiceJsonWithoutData envelope. Its status code, message, server code and
 * reason-grouped field errors fill an ApiError.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.plugins.ResponseException
import io.ktor.util.reflect.typeInfo

internal class ManualVerificationCommitmentLetterErrorResult (
    private val throwable: Throwable
) {

    suspend operator fun invoke(): ApiResult {
        return try {
            // Casting and body reading can both throw. The catch below turns either failure into
            // ApiUnknownError, although only Exception subclasses are caught.
            val responseException = throwable as ResponseException
            val apiErrorResponse = responseException.response.call.bodyNullable(
                typeInfo<ApiServiceJsonWithoutData>()
            ) as ApiServiceJsonWithoutData
            val code = apiErrorResponse.statusCode
            val error = apiErrorResponse.error
            // With statusCode null the result is -1, since elvis applies only to the else branch.
            // An empty errors list maps to null rather than an empty list. Messages sharing one
            // reason are collected into a single Bit24Error, with each null message turned into an
            // empty string.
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
