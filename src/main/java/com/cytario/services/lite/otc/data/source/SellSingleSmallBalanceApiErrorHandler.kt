/*
 * Uses the same logic as SellCoinApiErrorHandler to map a failed small-balance sell into an
 * ApiResult. The error body is decoded, field errors are grouped by reason, and the status code is
 * adjusted. A decode failure or a non-response throwable gives ApiUnknownError.
 */
package com.cytario.services.lite.otc.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal class SellSingleSmallBalanceApiErrorHandler(private val throwable: Throwable) : suspend () -> ApiResult {
    override suspend fun invoke(): ApiResult =
        try {
            val errorBody =
                (throwable as ResponseException).response.call.body<ApiServiceJsonWithoutData>()
            val statusCode = errorBody.statusCode
            // For example, errors (R,"a") and (R,"b") become one Bit24Error(R,["a","b"]). A null
            // message becomes "".
            val bit24Errors =
                errorBody.error?.errors?.takeIf { it.isNotEmpty() }?.groupBy { it.reason }
                    ?.map { mapError ->
                        Bit24Error(
                            id = mapError.key,
                            details = mapError.value.map { it.message.orEmpty() }
                        )
                    }
            // A null status code becomes -1.
            ApiResult.ApiError(
                // A 400 that carries field errors is reported as 422
                statusCode = if (statusCode == 400 && !bit24Errors.isNullOrEmpty()) 422 else (statusCode
                    ?: -1),
                statusMessage = errorBody.error?.message.orEmpty(),
                status = errorBody.error?.code,
                bit24Errors = bit24Errors,
            )
        } catch (e: Exception) {
            // This catches a failed cast of a non-ResponseException throwable and any body
            // deserialization error.
            ApiResult.ApiUnknownError
        }
}
