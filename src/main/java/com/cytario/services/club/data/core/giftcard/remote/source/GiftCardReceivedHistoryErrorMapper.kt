/*
 * Maps a failed received-gift-history request to an ApiResult in the same way as the given-history
 * mapper. The error body's status, message, code and per-field messages become an
 * ApiResult.ApiError, and any exception while doing so becomes ApiResult.ApiUnknownError.
 */
package com.cytario.services.club.data.core.giftcard.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal object GiftCardReceivedHistoryErrorMapper {
    suspend fun map(throwable: Throwable): ApiResult {
        return try {
            val responseException = throwable as ResponseException
            val response = responseException.response
            val parsedError = response.call.body<ApiServiceJsonWithoutData>()
            val status = parsedError.status
            val errorObject = parsedError.errorObject
            // Errors are grouped by field, keeping their order within each field. A null message
            // becomes an empty string, and an empty list leaves errors null.
            val errors = errorObject?.errors
                ?.takeIf { it.isNotEmpty() }
                ?.groupBy { it.field }
                ?.map { Bit24Error(field = it.key, messages = it.value.map { error -> error.message ?: "" }) }
            // A 400 response carrying field errors is reported as a validation error (422).
            val apiErrorCode = if (status == 400 && !errors.isNullOrEmpty()) {
                422
            } else {
                // A missing status is reported as -1.
                status ?: -1
            }
            ApiResult.ApiError(
                code = apiErrorCode,
                message = parsedError.errorObject?.message ?: "",
                errorCode = parsedError.errorObject?.code,
                errors = errors
            )
        } catch (e: Exception) {
            ApiResult.ApiUnknownError
        }
    }
}
