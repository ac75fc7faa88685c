/*
 * Turns a thrown Throwable into an ApiResult with the same mapping as calculateErrorToApiResult:
 * the ResponseException body gives the status, error code, message and reason-grouped field errors
 * of an ApiError.
 */
package com.cytario.services.lite.otc.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiErrorDetailServiceJson
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal suspend fun checkVpnErrorToApiResult(throwable: Throwable): ApiResult {
    return try {
        (throwable as ResponseException).response
            .body<ApiServiceJsonWithoutData>().let {
                ApiResult.ApiError(
                    // A 400 carrying field errors is reported as a validation error (422).
                    code = when {
                        it.statusCode == 400 && !it.error?.errors.isNullOrEmpty() -> 422
                        else -> (it.statusCode ?: -1)
                    },
                    errorCode = it.error?.code,
                    description = it.error?.message ?: "",
                    errors = it.error?.errors?.takeIf(Collection<ApiErrorDetailServiceJson>::isNotEmpty)?.groupBy {json ->
                        json.reason
                    }?.map { (key, value) ->
                        Bit24Error(key, value.map { errorDetailJson -> errorDetailJson.message ?: "" })
                    }
                )
            }
    } catch (e: Exception) {
        // Reached when the throwable is not a ResponseException or its body cannot be decoded,
        // since both steps sit inside the try.
        ApiResult.ApiUnknownError
    }
}
