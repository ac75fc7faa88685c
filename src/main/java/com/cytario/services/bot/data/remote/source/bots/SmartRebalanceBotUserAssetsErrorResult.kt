/*
 * Maps a failed smart rebalance bot user assets request to an ApiResult from the error body
 * carried by a Ktor ResponseException. Details become per-key reasons, and a 400 that carries
 * reasons is reported as 422. A receiver of another type, or an unreadable or null body, gives
 * ApiUnknownError.
 */
package com.cytario.services.bot.data.remote.source.bots

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.plugins.ResponseException
import io.ktor.util.reflect.typeInfo

/**
 * Smart Rebalance Bot User Assets Error Handler
 *
 * Maps HTTP 400 (Bad Request) to 422 (Unprocessable Entity) when error reasons exist.
 */
internal suspend fun Throwable.toSmartRebalanceBotUserAssetsErrorResult(): ApiResult {
    return try {
        val responseException = this as ResponseException
        val responseCall = responseException.response
        // The body is read again as ApiServiceJsonWithoutData; if the read or the cast fails, the
        // exception lands in the catch.
        val errorResponse = responseCall.call.bodyNullable(
            typeInfo<ApiServiceJsonWithoutData>()
        ) as ApiServiceJsonWithoutData

        val statusCode = errorResponse.code
        val error = errorResponse.error
        val message = error?.message.orEmpty()

        // Messages sharing a key merge into one Bit24Error, with null messages kept as empty
        // strings; for example, keys a, a, b give two reasons.
        val reasons = error?.details
            ?.takeIf { it.isNotEmpty() }
            ?.groupBy { it.key }
            ?.map { (key, details) ->
                Bit24Error(key, details.map { it.message.orEmpty() })
            }

        val code = when {
            // For example, code 400 with one reason yields 422, code 500 stays 500, and a null
            // code gives -1.
            statusCode == 400 && !reasons.isNullOrEmpty() -> 422
            else -> statusCode ?: -1
        }

        ApiResult.ApiError(code = code, message = message, subCode = error?.subCode, reasons = reasons)
    } catch (e: Exception) {
        ApiResult.ApiUnknownError
    }
}
