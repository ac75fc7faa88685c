/*
 * Turns a failed card transfer info call into an ApiResult from the response's HTTP status,
 * message and errors map, or into ApiUnknownError when that cannot be done.
 */
package com.cytario.services.lite.depositWithdraw.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.lite.ApiLiteJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

suspend fun cardTransferInfoApiError(throwable: Throwable): ApiResult {
    return try {
        // A throwable that is not a ResponseException fails this cast, and the catch below then
        // returns ApiUnknownError.
        val responseException = throwable as ResponseException
        val response = responseException.response
        val errorJson = response.body<ApiLiteJsonWithoutData>()

        // An empty or missing errors map gives null, not an empty list.
        val errorEntity = errorJson.errors
            ?.takeIf { it.isNotEmpty() }
            ?.map { (key, value) ->
                Bit24Error(key = key, messages = value.toList())
            }

        ApiResult.ApiError(
            response.status.value,
            errorJson.message,
            null,
            errorEntity
        )
    } catch (e: Exception) {
        ApiResult.ApiUnknownError
    }
}
