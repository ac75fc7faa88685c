/*
 * Converts a failed request's throwable into an ApiResult.ApiError built from the HTTP status and
 * the decoded error body.
 */
package com.cytario.services.lite.core.data.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.lite.ApiLiteJsonWithoutData

import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

// Reads the error body of a failed response; anything unexpected becomes an unknown error.
internal suspend fun handleUserInfoError(throwable: Throwable): ApiResult {
    return try {
        // Only a ResponseException carries a response to read, so any other throwable type fails
        // this cast.
        val exception = throwable as ResponseException
        val apiErrorBody: ApiLiteJsonWithoutData = exception.response.call.body()
        // errorFields stays null when errors is null or empty. Otherwise each key and its list of
        // values become one Bit24Error.
        ApiResult.ApiError(
            statusCode = exception.response.status.value,
            message = apiErrorBody.message,
            errorFields = apiErrorBody.errors?.takeIf { it.isNotEmpty() }?.map { (key, value) ->
                Bit24Error(key, value.map { it })
            }
        )
    } catch (e: Exception) {
        ApiResult.ApiUnknownError
    }
}
