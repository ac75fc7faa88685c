/*
 * Builds an ApiResult from a failed call in the same steps as cardTransferInfoApiError, and falls
 * back to ApiUnknownError when the throwable is not a ResponseException or its body cannot be
 * read.
 */
package com.cytario.services.lite.depositWithdraw.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.lite.ApiLiteJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

suspend fun cardTransferNumberApiError(throwable: Throwable): ApiResult {
    return try {
        val responseException = throwable as ResponseException
        val response = responseException.response
        val errorJson = response.body<ApiLiteJsonWithoutData>()

        // Each map entry becomes one Bit24Error, with its messages as a list.
        val errorEntity = errorJson.errors
            ?.takeIf { it.isNotEmpty() }
            ?.map { (key, value) ->
                Bit24Error(key = key, messages = value.toList())
            }

        // The third argument is always null here.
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
