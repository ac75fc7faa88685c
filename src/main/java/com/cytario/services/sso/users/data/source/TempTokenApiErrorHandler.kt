/*
 * Turns a failed request's throwable into an ApiResult by reading the HTTP error body as
 * ApiServiceJsonWithoutData, as SupportCallTimesDataResult does inline. The throwable is fixed at
 * construction and only read when the handler is invoked. Any exception while casting or reading
 * the body, including a throwable that is not a ResponseException, gives ApiUnknownError.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

class TempTokenApiErrorHandler(
    private val throwable: Throwable
) : suspend () -> ApiResult {
    override suspend operator fun invoke(): ApiResult =
        try {
            val error =
                ((throwable as ResponseException).response.body<ApiServiceJsonWithoutData>())
            val statusCode = error.status
            val data = error.error
            // Null or empty details give null, so the 400-to-422 rule below does not apply and the
            // server status is kept.
            val mappedErrors = data?.details
                ?.takeIf { it.isNotEmpty() }
                ?.groupBy { it.field }
                ?.map { (value, details) ->
                    Bit24Error(
                        value = value,
                        details = details.map { it.message.orEmpty() }
                    )
                }
            ApiResult.ApiError(
                // A 400 that carries field errors is reported as a validation error (422)
                status = when {
                    statusCode == 400 && !mappedErrors.isNullOrEmpty() -> 422
                    else -> statusCode ?: -1
                },
                code = data?.code.orEmpty(),
                message = data?.message,
                details = mappedErrors
            )
        } catch (e: Exception) {
            ApiResult.ApiUnknownError
        }
}
