/*
 * Maps a failed referral-code creation request to an ApiResult by decoding the error response body
 * as ApiServiceJsonWithoutData. The status is taken from the body. Field errors are grouped by
 * reason into Bit24Error entries, one message per detail, with null messages as empty strings. A
 * throwable that is not a ResponseException, or a body that cannot be decoded, yields
 * ApiUnknownError.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal class CreateReferralCodeApiError(private val throwable: Throwable) {
    suspend operator fun invoke(): ApiResult {
        return try {
            (throwable as ResponseException)
                .response
                .call
                .body<ApiServiceJsonWithoutData>().run {
                    ApiResult.ApiError(
                        statusCode = when {
                            // For example, statusCode 400 with at least one error detail becomes
                            // 422, 400 with no details stays 400, and a null status becomes -1.
                            this.statusCode == 400 && !this.error?.errors.isNullOrEmpty() -> 422

                            else -> this.statusCode ?: -1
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
            ApiResult.ApiUnknownError
        }
    }
}
