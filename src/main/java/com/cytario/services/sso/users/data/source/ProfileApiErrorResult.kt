/*
 * Builds the ApiResult error for a failed profile request from the server's error body, grouping
 * its detail entries by reason into Bit24Error items and choosing which status code to report.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.services.sso.users.domain.entity.Profile
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

suspend fun profileApiErrorResult(
    throwable: Throwable
): ApiResult<Profile> {
    return try {
        // The unchecked cast and the body read can both throw, and any exception there yields
        // ApiUnknownError instead of propagating.
        val errorResponse =
            ((throwable as ResponseException).response).body<ApiServiceJsonWithoutData>()
        val errorCode = errorResponse.statusCode
        val errorResponseData = errorResponse.error
        val errorDetails = errorResponseData?.errors

        // Filter out cases where the list is null or empty
        val bit24Errors = errorDetails?.takeIf { it.isNotEmpty() }?.groupBy { it.reason }
            ?.map { (reason, errors) ->
                Bit24Error(
                    reason = reason,
                    description = errors.map { it.message ?: "" },
                )
            }

        // A 400 that carries at least one detail is reported as 422. For example, reasons "a", "a"
        // and "b" give two Bit24Error entries, while other codes pass through unchanged and null
        // becomes -1.
        val postPreRegistrationResponseErrorCopy =
            if ((errorCode == 400) && (!bit24Errors.isNullOrEmpty())) {
                422
            } else {
                errorCode ?: -1
            }

        ApiResult.ApiError(
            errorCode = postPreRegistrationResponseErrorCopy,
            errorMessage = errorResponseData?.message ?: "",
            messageCode = errorResponseData?.code,
            errors = bit24Errors
        )
    } catch (e: Exception) {
        ApiResult.ApiUnknownError
    }
}
