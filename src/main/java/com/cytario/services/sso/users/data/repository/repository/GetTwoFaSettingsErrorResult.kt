/*
 * Turns a failed two-factor settings request into an ApiResult by reading the error body of the
 * HTTP response. It applies the same grouping and status rules as the Google secret error
 * handling.
 */
package com.cytario.services.sso.users.data.repository.repository

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

/** Builds the API error result from the failure of the two-factor settings request. */

internal suspend fun getTwoFaSettingsErrorResult(e: Throwable) = run {
    try {
        // A failure that is not a ResponseException, or a body that cannot be read, throws here
        // and ends in ApiUnknownError.
        val response = (e as ResponseException).response.call.body<ApiServiceJsonWithoutData>()
        response.run {
            val error = this.error
            // Each distinct reason becomes one Bit24Error holding every message for that reason,
            // and a null message becomes an empty string.
            val errors = error?.errors.takeIf { errors ->
                !errors.isNullOrEmpty()
            }?.groupBy { it.reason }?.map { reason ->
                Bit24Error(
                    tag = reason.key,
                    messages = reason.value.map { it.message.orEmpty() }
                )
            }
            // For example, status 400 with errors gives 422, and a null status gives -1.
            ApiResult.ApiError(
                // A bad request carrying field errors is reported as a validation error
                code = if (statusCode == 400 && !errors.isNullOrEmpty()) 422
                else statusCode ?: -1,
                message = error?.message ?: "",
                tag = error?.code,
                errors = errors
            )
        }
    } catch (e: Exception) {
        ApiResult.ApiUnknownError
    }
}
