/*
 * Turns a failed request's throwable into an ApiResult. The HTTP status code and the decoded error
 * body become an ApiError, and any failure while reading them gives ApiUnknownError.
 */
package com.cytario.services.lite.depositWithdraw.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.lite.ApiLiteJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal suspend fun <T> apiErrorResult(
    throwable: Throwable,
): ApiResult<T> {
    return try {
        // A throwable that is not a ResponseException fails this cast, and the catch turns it into
        // ApiUnknownError.
        val responseException = (throwable as ResponseException)
        val call = responseException.response.call
        val response: ApiLiteJsonWithoutData = call.body<ApiLiteJsonWithoutData>()
        // An empty errors map becomes null rather than an empty list.
        ApiResult.ApiError(
            errorCode = responseException.response.status.value,
            errorMessage = response.message,
            null,
            errors = response.errors?.takeIf { it.isNotEmpty() }?.map { item ->
                Bit24Error(item.key, item.value.map { it })
            }
        )
    } catch (e: Exception) {
        ApiResult.ApiUnknownError
    }
}
