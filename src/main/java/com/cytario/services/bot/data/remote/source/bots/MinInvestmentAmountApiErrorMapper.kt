/*
 * Converts a failure from the minimum investment amount request into an ApiResult. Only a Ktor
 * ResponseException with a readable ApiServiceJsonWithoutData body yields ApiError. In that case
 * field errors are grouped by key and the status code is adjusted. Any step that throws returns
 * ApiUnknownError instead.
 */
package com.cytario.services.bot.data.remote.source.bots

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

/**
 * Mapper سرویس حداقل مبلغ سرمایه.
 * - 422 فقط وقتی وضعیت 400 باشد و `message.errors` خالی نباشد
 * - پیام = message.message
 * - هر خطا در خواندن پاسخ = ApiUnknownError
 */
internal suspend fun Throwable.mapMinInvestmentApiError(): ApiResult {
    // A Throwable that is not a ResponseException has no response to decode.
    val responseException = this as? ResponseException
        ?: return ApiResult.ApiUnknownError

    val json = try {
        responseException.response.body<ApiServiceJsonWithoutData>()
    } catch (e: Exception) {
        return ApiResult.ApiUnknownError
    }

    val statusCode = json.code
    val topMessage = json.message

    // Errors that share a key merge into one Bit24Error, so two "amount" entries with messages a
    // and b become ["a", "b"]. A null message becomes "". A missing or empty list yields null.
    val mappedErrors = try {
        topMessage
            ?.errors
            ?.takeIf { it.isNotEmpty() }
            ?.groupBy { it.key }
            ?.map { (key, errors) ->
                Bit24Error(
                    key = key,
                    message = errors.map { it.message.orEmpty() },
                )
            }
    } catch (e: Exception) {
        return ApiResult.ApiUnknownError
    }

    return try {
        val finalCode = when {
            // For example, 400 with mapped errors becomes 422, 400 without them stays 400, and a
            // null code becomes -1.
            statusCode == 400 && !mappedErrors.isNullOrEmpty() -> 422
            else -> statusCode ?: -1
        }
        val finalMessage = topMessage?.message.orEmpty()
        val finalName = topMessage?.name

        ApiResult.ApiError(
            code = finalCode,
            message = finalMessage,
            name = finalName,
            errors = mappedErrors,
        )
    } catch (e: Exception) {
        ApiResult.ApiUnknownError
    }
}
