/*
 * Turns a failed trade-status request into ApiResult.ApiError, built from the JSON error body of a
 * ktor response. It falls back to ApiUnknownError when that cannot be done.
 */
package com.cytario.pro.markets.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

class CoinProTradeStatusErrorHandler(private val throwable: Throwable) {
    internal suspend operator fun invoke(): ApiResult =
        try {
            // A throwable that is not a ResponseException fails this cast. That error, like an
            // unparsable body, lands in the catch below.
            with((throwable as ResponseException).response) {
                val errorBody = this.body<ApiServiceJsonWithoutData>()
                val statusCode = errorBody.statusCode
                val error = errorBody.error
                // Errors are grouped by reason, so reasons a, a, b give two entries: a with two
                // messages and b with one. An empty or absent list yields null.
                val errorDetails =
                    error?.errors?.takeIf { it.isNotEmpty() }?.groupBy { it.reason }?.map {
                        Bit24Error(it.key, it.value.map { it.message.orEmpty() })
                    }
                // A 400 with no grouped errors stays 400, and a missing statusCode becomes -1.
                ApiResult.ApiError(
                    // a 400 carrying field errors is reported as 422
                    code = if (statusCode == 400 && errorDetails?.isNotEmpty() == true) 422 else (statusCode ?: -1),
                    message = error?.message.orEmpty(),
                    detailedCode = error?.code,
                    errorDetails = errorDetails,
                )
            }
        } catch (e: Exception) {
            ApiResult.ApiUnknownError
        }
}
