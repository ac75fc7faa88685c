/*
 * Turns a failed base-coin list request into an ApiResult from the JSON error body of its
 * response, falling back to ApiUnknownError when that body cannot be read.
 */
package com.cytario.services.lite.otc.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal class BaseCoinListErrorToApiResult(private val throwable: Throwable) {
    suspend operator fun invoke(): ApiResult {
        return try {
            // A throwable that is not a ResponseException fails this cast and ends in the catch
            // below.
            val exception = throwable as ResponseException
            val httpResponseQueryCategoryInfoRequest =
                exception.response
                    .call.body<ApiServiceJsonWithoutData>()
            val code: Int? = httpResponseQueryCategoryInfoRequest.statusCode
            val apiError = httpResponseQueryCategoryInfoRequest.error
            // Reasons a, a, b give two entries, the first holding both messages; null messages
            // become empty strings, and an empty error list stays null.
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
