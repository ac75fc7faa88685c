/*
 * Maps a failed password reset call to an ApiResult using the same rules as the email OTP mapper.
 * The body of the Ktor ResponseException supplies the status, message, service error code and
 * field errors, which are grouped per field.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal class ResetPasswordApiErrorMapper(
    private val throwable: Throwable,
) {

    suspend operator fun invoke(): ApiResult {
        return try {
            // A failed cast or an unreadable body falls to the catch and yields ApiUnknownError
            // instead of propagating.
            val exception = throwable as ResponseException
            val call = exception.response.call
            val body = call.body<ApiServiceJsonWithoutData>()
            val statusCode = body.statusCode
            val apiError = body.error

            val validationErrors = apiError?.errors
                ?.takeUnless { it.isEmpty() }
                ?.groupBy { it.field }
                ?.map { Bit24Error(it.key, it.value.map { it.message ?: "" }) }

            // A 400 that carries field errors is reported as a validation failure.
            val code = if (statusCode == 400 && validationErrors != null && validationErrors.isNotEmpty()) {
                // For example, 400 with errors on two fields gives 422 with two Bit24Error
                // entries, while a 400 without field errors stays 400.
                422
            } else {
                // A missing status code becomes -1.
                statusCode ?: -1
            }

            ApiResult.ApiError(
                code = code,
                message = apiError?.message ?: "",
                servicesErrorCode = apiError?.code,
                errors = validationErrors,
            )
        } catch (e: Exception) {
            ApiResult.ApiUnknownError
        }
    }
}
