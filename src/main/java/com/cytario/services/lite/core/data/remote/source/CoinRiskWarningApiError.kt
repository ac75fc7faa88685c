/*
 * Turns a failed risk-warning request into an ApiResult error, taking the HTTP status code and the
 * parsed JSON error body from a Ktor ResponseException.
 */
package com.cytario.services.lite.core.data.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.lite.ApiLiteJsonWithoutData
import com.cytario.services.lite.core.domain.entity.CoinRiskWarning
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

suspend fun Throwable.toCoinRiskWarningApiError(): ApiResult<CoinRiskWarning?> {
    return try {
        // Any other throwable fails this cast and ends as ApiUnknownError, as does a body that
        // cannot be parsed.
        val e = this as ResponseException
        val body = e.response.call.body<ApiLiteJsonWithoutData>()
        // An empty errors map gives null reasons, not an empty list.
        ApiResult.ApiError(
            code = e.response.status.value,
            message = body.message,
            reasons = body.errors?.takeIf { it.isNotEmpty() }
                ?.map { it: Map.Entry<String, List<String>> ->
                    Bit24Error(
                        it.key,
                        it.value.map { reason -> reason }
                    )
                }
        )

    } catch (e: Exception) {
        ApiResult.ApiUnknownError
    }
}
