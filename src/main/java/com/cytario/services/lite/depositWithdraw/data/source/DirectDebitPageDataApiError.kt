/*
 * Turns a failed direct-debit page request into an ApiResult. The response body of the thrown
 * error is read as ApiLiteJsonWithoutData and its error map becomes Bit24Error entries. Those
 * entries, the body's message and the HTTP status code then form an ApiError. If any step throws,
 * the result is ApiUnknownError.
 */
package com.cytario.services.lite.depositWithdraw.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.lite.ApiLiteJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal suspend fun directDebitPageDataApiError(
    it: Throwable
): ApiResult {
    // The cast fails for any throwable that is not a ResponseException, such as a connection
    // timeout, and so does a body that cannot be parsed; both return at once.
    val json: ApiLiteJsonWithoutData =
        try {
            (it as ResponseException).response.call.body()
        } catch (e: Exception) {
            return ApiResult.ApiUnknownError
        }

    // A null or empty errors map yields null instead of an empty list, so ApiError gets null
    // errors in that case.
    val networkError = try {
        (json.errors.takeIf { json.errors.isNullOrEmpty().not() })?.map { error ->
            Bit24Error(
                key = error.key,
                errors = error.value.map { errorMessage -> errorMessage }
            )
        }
    } catch (e: Exception) {
        return ApiResult.ApiUnknownError
    }

    return try {
        ApiResult.ApiError(
            message = json.message,
            code = (it as ResponseException).response.status.value,
            errors = networkError
        )
    } catch (e: Exception) {
        ApiResult.ApiUnknownError
    }
}
