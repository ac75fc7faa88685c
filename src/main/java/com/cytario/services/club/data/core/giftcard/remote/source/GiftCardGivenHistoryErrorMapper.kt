/*
 * Turns a failed given-gift-history request into an ApiResult. The throwable's HTTP response body
 * is read as ApiServiceJsonWithoutData, and its field errors are grouped per field into Bit24Error
 * entries. Status, message, code and errors are then packed into ApiResult.ApiError.
 */
package com.cytario.services.club.data.core.giftcard.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal object GiftCardGivenHistoryErrorMapper {
    suspend fun map(throwable: Throwable): ApiResult {
        return try {
            // Any throwable that is not a ResponseException fails this cast and ends in the catch
            // below, as does a body that cannot be parsed.
            val responseException = throwable as ResponseException
            val response = responseException.response
            val parsedError = response.call.body<ApiServiceJsonWithoutData>()
            val status = parsedError.status
            val errorObject = parsedError.errorObject
            // Example: errors (email, "bad"), (email, "taken"), (name, null message) give two
            // entries, email with [bad, taken] and name with [""]. An empty list gives null
            // errors.
            val errors = errorObject?.errors
                ?.takeIf { errorList -> errorList.isNotEmpty() }
                ?.groupBy { error -> error.field }
                ?.map { entry ->
                    Bit24Error(
                        field = entry.key,
                        messages = entry.value.map { error -> error.message ?: "" }
                    )
                }
            // A 400 response carrying field errors is reported as a validation error (422).
            val apiErrorCode = if (status == 400 && errors != null && errors.isNotEmpty()) {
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
        } catch (exception: Exception) {
            ApiResult.ApiUnknownError
        }
    }
}
