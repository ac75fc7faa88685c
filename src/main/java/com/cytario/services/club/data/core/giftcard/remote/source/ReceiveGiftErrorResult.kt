/*
 * Reads the error body of a failed receive-gift response into an ApiResult.ApiError with code,
 * message, help code and field errors grouped by reason.
 */
package com.cytario.services.club.data.core.giftcard.remote.source

import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.core.domain.new_base.entity.Bit24Error
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal suspend fun <T> receiveGiftErrorResult(throwable: Throwable): ApiResult<T> =
    try {
        // A throwable that is not a ResponseException fails this cast; that, or an unreadable
        // body, ends in ApiUnknownError below.
        val errorResponse = (throwable as ResponseException).response
            .call
            .body<ApiServiceJsonWithoutData>()

        val statusCode = errorResponse.statusCode
        val apiError = errorResponse.error

        // Errors with the same reason merge into one Bit24Error and null messages become empty
        // strings: (a,"x"),(a,null),(b,"y") gives a:["x",""] and b:["y"]; an empty or missing list
        // gives null.
        val bit24Errors = apiError
            ?.errors
            ?.takeIf { it.isNotEmpty() }
            ?.groupBy { it.reason }
            ?.entries
            ?.map { (reason, details) ->
                Bit24Error(
                    reason = reason,
                    messages = ArrayList(details.map { it.message ?: "" }),
                )
            } as? ArrayList<Bit24Error>

        // A 400 that carries field errors is reported as 422.
        val isUnprocessableEntity = statusCode == 400 && !bit24Errors.isNullOrEmpty()

        // A missing status code becomes -1.
        val failureCode = when {
            isUnprocessableEntity -> 422
            else -> statusCode ?: -1
        }

        ApiResult.ApiError(
            code = failureCode,
            message = apiError?.message ?: "",
            helpCode = apiError?.code,
            errors = bit24Errors,
        )
    } catch (exception: Exception) {
        ApiResult.ApiUnknownError
    }
