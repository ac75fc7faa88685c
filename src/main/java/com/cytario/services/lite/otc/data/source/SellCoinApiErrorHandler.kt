/*
 * Converts a throwable from a failed sell request into an ApiResult by reading the HTTP error body
 * as ApiServiceJsonWithoutData. Field errors in that body are grouped into Bit24Error entries, and
 * the status code is adjusted before both are returned as an ApiError. Any failure while doing
 * this yields ApiUnknownError.
 */
package com.cytario.services.lite.otc.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal class SellCoinApiErrorHandler(private val throwable: Throwable) : suspend () -> ApiResult {
    override suspend fun invoke(): ApiResult =
        try {
            val apiServiceJsonWithoutData =
                (throwable as ResponseException).response.call.body<ApiServiceJsonWithoutData>()
            val statusCode = apiServiceJsonWithoutData.statusCode
            // Messages are grouped by reason. For example, (A,"x"), (A,null), (B,"y") becomes
            // Bit24Error(A,["x",""]) and Bit24Error(B,["y"]). A missing or empty list stays null.
            val bit24Errors =
                apiServiceJsonWithoutData.error?.errors?.takeIf { it.isNotEmpty() }
                    ?.groupBy { it.reason }?.map { errorsPair ->
                        Bit24Error(
                            id = errorsPair.key,
                            details = errorsPair.value.map { it.message.orEmpty() }
                        )
                    }
            // A 400 with no field errors stays 400, and a missing status code becomes -1.
            ApiResult.ApiError(
                // A 400 that carries field errors is reported as 422
                statusCode = if (statusCode == 400 && !bit24Errors.isNullOrEmpty()) 422 else (statusCode
                    ?: -1),
                statusMessage = apiServiceJsonWithoutData.error?.message.orEmpty(),
                status = apiServiceJsonWithoutData.error?.code,
                bit24Errors = bit24Errors,
            )
        } catch (e: Exception) {
            // This is reached when the throwable is not a ResponseException, so the cast fails, or
            // when the body cannot be read as ApiServiceJsonWithoutData.
            ApiResult.ApiUnknownError
        }
}
