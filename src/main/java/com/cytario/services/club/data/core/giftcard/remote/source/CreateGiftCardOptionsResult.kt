/*
 * Turns the creation-options request into a data result. It checks connectivity, makes the call
 * and wraps the response data as ApiSuccess. Any failure goes to handleApiException, whose lambda
 * decodes the error body into an ApiError, and toDataResult then converts the ApiResult.
 */
package com.cytario.services.club.data.core.giftcard.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.util.common.network.NetworkConnectionException
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal suspend fun GiftCardRemoteDataSourceImpl.createGiftCardOptionsResult() = try {
    // When offline, it throws NetworkConnectionException, which lands in the same catch as request
    // failures.
    if (!networkConnectionUtil.isConnected()) throw NetworkConnectionException()
    val response = createGiftCardOptionsCall().data
    ApiResult.ApiSuccess(response, null)
} catch (e: Throwable) {
    handleApiException(e, networkConnectionUtil) {
        try {
            // If the exception is not a ResponseException, or the body fails to decode, the inner
            // catch returns ApiUnknownError.
            val response: ApiServiceJsonWithoutData = (e as ResponseException).response.call.body()
            val statusCode = response.statusCode
            val errorJson = response.error
            // For example, two errors with reason "email" and one with "phone" become two
            // Bit24Errors holding two and one messages, with null messages as empty strings.
            val mappedErrors: List<Bit24Error>? = errorJson?.errors
                ?.groupBy { it.reason }
                ?.map { (reasonValue, errorList) ->
                    Bit24Error(
                        key = reasonValue,
                        reasons = errorList.map { it.message ?: "" }
                    )
                }
                ?.takeIf { it.isNotEmpty() }
            // A 400 carrying field errors is reported as a validation error (422)
            val finalStatusCode =
                if (statusCode == 400 && !mappedErrors.isNullOrEmpty()) 422 else (statusCode
                    ?: -1)
            ApiResult.ApiError(
                statusCode = finalStatusCode,
                message = errorJson?.message ?: "",
                code = errorJson?.code,
                errors = mappedErrors
            )
        } catch (e: Exception) {
            ApiResult.ApiUnknownError
        }
    }
}.toDataResult()
