/*
 * Decodes a failed active rating strategies request into an ApiResult using the same rules as the
 * bots handler. The response body of a ResponseException becomes an ApiError. Any failure while
 * doing so gives ApiUnknownError.
 */
package com.cytario.services.bot.data.remote.source.bots

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

class GetActiveRatingStrategiesApiErrorHandler(
    private val throwable: Throwable
) : suspend () -> ApiResult<Nothing> {

    override suspend fun invoke(): ApiResult<Nothing> {
        return try {
            // Throwables such as connection or timeout errors are not ResponseExceptions. The cast
            // fails for them and the catch below handles it.
            val responseException = throwable as ResponseException
            // Reading the body can itself throw if the payload does not match
            // ApiServiceJsonWithoutData, and that case also lands in the catch.
            val responseBody: ApiServiceJsonWithoutData = responseException.response.body()
            val exceptionMessage = responseBody.error?.message ?: ""
            val statusCode = responseBody.statusCode
            val statusMessage = responseBody.error?.statusMessage
            // Null replaces an empty list so that the status rule below only sees real backend
            // errors.
            val backendMessages = responseBody.error?.errors?.takeIf { it.isNotEmpty() }
            // Messages that share a reason are merged into one Bit24Error, keeping their order. A
            // null message is kept as an empty string so the counts still match.
            val bit24Errors = backendMessages?.groupBy { it.reason }
                ?.map { (parentReason, details) ->
                    Bit24Error(
                        parentReason = parentReason,
                        details = details.map { it.message.orEmpty() }
                    )
                }

            ApiResult.ApiError(
                statusCode = if (statusCode == 400 && bit24Errors?.isNotEmpty() == true) {
                    422
                } else {
                    statusCode ?: -1
                },
                errorMessage = exceptionMessage,
                statusMessage = statusMessage,
                errors = bit24Errors
            )
        } catch (_: Exception) {
            // Only Exception subclasses are caught here. Other Throwables propagate to the caller.
            ApiResult.ApiUnknownError
        }
    }
}
