/*
 * Converts a failed request into an ApiResult.ApiError by reading the HTTP error body as
 * ApiServiceJsonWithoutData and grouping its field errors by reason. If the throwable is not a
 * ResponseException, or the body cannot be read, the exception is caught and ApiUnknownError is
 * returned.
 */
package com.cytario.services.sso.users.data.repository.repository

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

class TogglePasswordErrorResult(private val throwable: Throwable) : suspend () -> ApiResult {
    override suspend fun invoke(): ApiResult {
        return try {
            val rawResponse = (throwable as ResponseException).response
            val errorResponse = rawResponse.body<ApiServiceJsonWithoutData>()
            val statusCode = errorResponse.statusCode
            val error = errorResponse.error
            val validationErrors = if (error?.errors.isNullOrEmpty()) {
                null
            } else {
                var errorFormat: List<Bit24Error>? = null
                // Errors that share a reason merge into one Bit24Error. For example, reasons
                // email, email and name give two entries: email with both messages and name with
                // one. A null message becomes an empty string.
                error?.errors?.groupBy { it.reason }?.mapValues { errorJson ->
                    errorJson.value.map { it.message ?: "" }
                }?.mapTo(ArrayList()) { parsedErrors ->
                    Bit24Error(parsedErrors.key, parsedErrors.value)
                }?.also {
                    errorFormat = it
                }
                errorFormat
            }
            val errorMessage = error?.message ?: ""
            // A 400 carrying field errors is reported as a validation failure (422)
            ApiResult.ApiError(statusCode = when (statusCode) {
                // For example, a 400 with grouped errors becomes 422, a 400 without them stays
                // 400, and a missing status becomes -1.
                400 -> if (validationErrors.isNullOrEmpty()) statusCode ?: -1 else 422
                else -> statusCode ?: -1
            }, code = error?.code, errors = validationErrors, message = errorMessage)
        } catch (e: Exception) {
            ApiResult.ApiUnknownError
        }
    }
}
