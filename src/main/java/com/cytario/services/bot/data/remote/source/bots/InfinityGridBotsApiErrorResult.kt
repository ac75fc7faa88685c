/*
 * Turns a throwable from a failed bot request into an ApiResult. It parses a ktor error response
 * body into an ApiError, and anything else becomes ApiUnknownError. The parsing, grouping and
 * status rules match the error lambda in InfinityGridBotApiDataResult.
 */
package com.cytario.services.bot.data.remote.source.bots

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal class InfinityGridBotsApiErrorResult(private val throwable: Throwable) {
    suspend operator fun invoke(): ApiResult {
        return try {
            // A throwable that is not a ResponseException fails this cast with ClassCastException.
            // That is caught below and reported as ApiUnknownError.
            val data = (throwable as ResponseException).response.call.body<ApiServiceJsonWithoutData>()

            val status = data.status
            val originalError = data.error

            // Field errors grouped by field name; a 400 carrying them is reported as 422
            val errors: List<Bit24Error>? =
                (originalError?.details.takeIf { it.isNullOrEmpty() == false && originalError != null })?.let { errorDetailList ->
                    errorDetailList
                        .groupBy { it.field }
                        .map {
                            // There is one entry per distinct field, holding every message for
                            // that field in order, and a null message becomes an empty string.
                            Bit24Error(
                                key = it.key,
                                values = it.value.map { errorDetail -> errorDetail.message ?: "" }
                            )
                        }
                }

            // Example: status 400 with two details on field price gives one grouped error and code
            // 422. A null status gives -1.
            val httpCode = if (status != null && status == 400 && errors != null && errors.isNotEmpty()) {
                422
            } else {
                status ?: -1
            }

            // Without an error object the title is empty and traceId and errors are null.
            ApiResult.ApiError(
                status = httpCode,
                title = originalError?.title ?: "",
                traceId = originalError?.traceId,
                errors = errors
            )
        } catch (e: Exception) {
            // This is also the result when the body cannot be deserialized.
            ApiResult.ApiUnknownError
        }
    }
}
