/*
 * Turns a failed HTTP response into an ApiResult. It reads the body as ApiServiceJsonWithoutData,
 * then passes on its status, message, code and field errors grouped by reason.
 */
package com.cytario.services.lite.otc.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

suspend inline fun mostVolumeAndChangeCoinListErrorResult(throwable: Throwable): ApiResult {
    return try {
        // Any Throwable that is not a ResponseException fails this cast, as does an unreadable
        // body, and both end as ApiUnknownError.
        val httpResponse = (throwable as ResponseException).response
        val apiServiceJson = httpResponse.call.body<ApiServiceJsonWithoutData>()
        val error = apiServiceJson.error
        // Empty lists become null. Otherwise entries are grouped per reason, so two entries with
        // reason r give one Bit24Error(r, [m1, m2]), with a null message becoming "".
        val errors = error?.errors?.takeIf { it.isNotEmpty() }
            ?.groupBy { it.reason }
            ?.map { entry -> Bit24Error(entry.key, entry.value.map { it.message ?: "" }) }
        ApiResult.ApiError(
            // A 400 response that carries field errors is reported as 422
            when {
                // Otherwise the body's status code is kept, or -1 when it is absent.
                apiServiceJson.statusCode == 400 && (errors?.isNotEmpty() == true) -> 422
                else -> apiServiceJson.statusCode ?: -1
            },
            error?.message ?: "",
            error?.code,
            errors
        )
    } catch (_: Exception) {
        ApiResult.ApiUnknownError
    }
}
