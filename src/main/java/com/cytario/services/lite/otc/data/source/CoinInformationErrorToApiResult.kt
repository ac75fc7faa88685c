/*
 * Maps a throwable from a failed request into an ApiResult by decoding the response's JSON error
 * body into a status code, message, code and reason-grouped errors; if the cast or decoding
 * throws, the result is ApiUnknownError.
 */
package com.cytario.services.lite.otc.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

private class CoinInformationErrorToApiResult(private val throwable: Throwable) {
    suspend operator fun invoke(): ApiResult {
        return try {
            // Any throwable other than a ResponseException makes this cast throw, so it reaches
            // the catch.
            val exception = throwable as ResponseException
            val httpResponseQueryCategoryInfoRequest =
                exception.response
                    .call.body<ApiServiceJsonWithoutData>()
            val code: Int? = httpResponseQueryCategoryInfoRequest.statusCode
            val apiError = httpResponseQueryCategoryInfoRequest.error
            // Errors that share a reason merge into one Bit24Error whose messages keep their
            // order, for example two "x" errors become one with two messages.
            val errorDetail: List<Bit24Error>? = apiError?.errors?.takeIf { it.isNotEmpty() }?.groupBy { it.reason }
                ?.map { (key, value) ->
                    Bit24Error(
                        reason = key,
                        message = value.map { it.message.orEmpty() }
                    )
                }

            ApiResult.ApiError(
                httpCode = if (code == 400 && errorDetail?.isNotEmpty() == true) {
                    422
                } else code ?: -1,
                message = apiError?.message ?: "",
                code = apiError?.code,
                errors = errorDetail,
            )
        } catch (exception: Exception) {
            ApiResult.ApiUnknownError
        }
    }
}
