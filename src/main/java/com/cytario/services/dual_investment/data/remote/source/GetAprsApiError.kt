/*
 * Converts a throwable from the APR request into an ApiResult. It decodes the HTTP error body as
 * ApiServiceJsonWithoutData and shapes it into ApiError. Any failure on the way, including a
 * throwable that is not a ResponseException, yields ApiUnknownError.
 */
package com.cytario.services.dual_investment.data.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

class GetAprsApiError(private val throwable: Throwable) : suspend () -> ApiResult {
    override suspend fun invoke(): ApiResult {
        try {
            val api = (throwable as ResponseException).response.call.body<ApiServiceJsonWithoutData>()
            val statusCode = api.statusCode
            // Messages are grouped per reason, so errors (a, r1) and (b, r1) give one
            // Bit24Error(r1, [a, b]); a null message is kept as an empty string.
            val errors = api.error?.errors?.takeIf { it.isNotEmpty() }?.groupBy { it.reason }
                ?.map { key ->
                    Bit24Error(
                        reason = key.key,
                        errors = key.value.map { it.message ?: "" }
                    )
                }
            // Status 400 with at least one grouped error becomes 422, null becomes -1, and any
            // other code passes through.
            return ApiResult.ApiError(
                statusCode = if (statusCode == 400 && !errors.isNullOrEmpty()) 422 else statusCode ?: -1,
                message = api.error?.message ?: "", errors = errors, code = api.error?.code
            )
        } catch (_: Exception) {
            return ApiResult.ApiUnknownError
        }
    }
}
