/*
 * Turns a failed get-chance request into an ApiResult by reading the JSON error body of a Ktor
 * ResponseException. Field errors are grouped by reason into Bit24Error entries, and any exception
 * along the way yields ApiUnknownError.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal suspend fun mapGetChanceApiError(throwable: Throwable): ApiResult {
    return try {
        // For any other throwable this cast throws ClassCastException, which the catch below turns
        // into ApiUnknownError.
        val responseException = throwable as ResponseException
        val errorBody = responseException.response.call.body<ApiServiceJsonWithoutData>()
        val httpCode = errorBody.statusCode
        val serviceError = errorBody.error

        val errorList = serviceError?.errors
            ?.takeIf { it.isNotEmpty() }
            ?.groupBy { it.reason }
            ?.map { (reason, items) ->
                Bit24Error(
                    key = reason,
                    messages = items.map { it.message.orEmpty() },
                )
            }

        // Example: status 400 with two errors of reason "x" gives code 422 and one Bit24Error
        // holding both messages, while a missing status gives -1.
        val code = if (httpCode == 400 && !errorList.isNullOrEmpty()) 422 else httpCode ?: -1
        val message = serviceError?.message.orEmpty()
        val serverCode = serviceError?.code

        ApiResult.ApiError(
            httpCode = code,
            message = message,
            serverCode = serverCode,
            errorList = errorList,
        )
    } catch (e: Exception) {
        ApiResult.ApiUnknownError
    }
}
