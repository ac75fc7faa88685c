/*
 * Turns a failed registration-check request into an ApiResult by decoding the error response body
 * as ApiServiceJsonWithoutData. Field errors are grouped by their reason into Bit24Error entries,
 * with null messages kept as empty strings. If the throwable is not a ResponseException or the
 * body cannot be decoded, the result is ApiUnknownError.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal class CheckUserRegisteredApiError(private val throwable: Throwable) {
    suspend operator fun invoke(): ApiResult {
        return try {
            (throwable as ResponseException)
                .response
                .call
                .body<ApiServiceJsonWithoutData>()
                .run {
                    ApiResult.ApiError(
                        statusCode = when {
                            // The status comes from the decoded body, not the HTTP response:
                            // statusCode 400 with one or more error details yields 422, while 400
                            // with a null or empty list stays 400.
                            this.statusCode == 400 && !this.error?.errors.isNullOrEmpty() -> {
                                // Bad request
                                422
                            }

                            else -> {
                                // A status missing from the body becomes -1.
                                this.statusCode ?: -1
                            }
                        },
                        message = this.error?.message.orEmpty(),
                        code = this.error?.code,
                        errors = this.error?.errors?.takeIf { it.isNotEmpty() }?.groupBy { it.reason }?.map { (field, apiErrorDetails) ->
                            Bit24Error(
                                field = field,
                                errors = apiErrorDetails.map { it.message ?: "" },
                            )
                        },
                    )
                }
        } catch (_: Exception) {
            // Also reached when the cast fails, so non-HTTP throwables end up here.
            ApiResult.ApiUnknownError
        }
    }
}
