/*
 * Maps a failed networks request to an ApiResult. The error's response body is parsed as
 * ApiLiteJsonWithoutData. Its errors map turns into Bit24Error items, and then an ApiError is
 * built with the message and the numeric HTTP status. A failure at any of these steps returns
 * ApiUnknownError.
 */
package com.cytario.services.lite.depositWithdraw.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.lite.ApiLiteJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal suspend fun networksApiError(
    it: Throwable
): ApiResult {
    // Non-ResponseException throwables fail the cast here and return ApiUnknownError without
    // reading any body.
    val json: ApiLiteJsonWithoutData =
        try {
            (it as ResponseException).response.call.body()
        } catch (e: Exception) {
            return ApiResult.ApiUnknownError
        }

    // Null or empty errors give null; a map with two keys gives two Bit24Error items.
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
