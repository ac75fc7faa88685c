/*
 * Maps a failed margin orders list request to an ApiResult by the same rules the order detail call
 * uses. The stored throwable is read as a ResponseException whose body is parsed as an error
 * envelope, and any failure while doing so yields the unknown error case.
 */
package com.cytario.services.pro.margin.data.remote.networking.source.orders

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal class MarginOrdersListErrorResult(
    private val throwable: Throwable
) {
    suspend operator fun invoke(): ApiResult {
        return try {
            val error = ((throwable as ResponseException).response.call.body() as ApiServiceJsonWithoutData)
            // Field errors are grouped by reason, so duplicate reasons merge into one Bit24Error
            // that keeps every message in order. An empty errors list becomes null.
            ApiResult.ApiError(
                // A 400 response that carries field errors is reported as 422
                errorCodeDto = if (error.statusCode == 400 && !error.error?.errors.isNullOrEmpty())
                    422
                else
                    error.statusCode ?: -1,
                message = error.error?.message ?: "",
                messageCode = error.error?.code,
                errors = error.error?.errors?.takeIf { it.isNotEmpty() }
                    ?.groupBy { t -> t.reason }?.map { entry ->
                        Bit24Error(
                            reason = entry.key,
                            messages = entry.value.map { detail -> detail.message ?: "" },
                        )
                    }
            )
        } catch (exception: Exception) {
            ApiResult.ApiUnknownError
        }
    }
}
