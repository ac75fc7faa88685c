/*
 * Turns a failed HTTP call into an ApiResult error for a commitment letter: it reads the error
 * body from the response, groups the detail entries by reason, and picks the status code from
 * both.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.services.sso.users.domain.entity.CommitmentLetter
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

suspend fun commitmentLetterApiErrorResult(
    throwable: Throwable
): ApiResult<CommitmentLetter> {
    return try {
        // A throwable that is not a ResponseException, or a body that cannot be parsed, lands in
        // the catch below and gives ApiUnknownError.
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

        // Example: status 400 with two details of reason "a" gives one Bit24Error holding both
        // messages and code 422, and a missing status gives -1.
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
