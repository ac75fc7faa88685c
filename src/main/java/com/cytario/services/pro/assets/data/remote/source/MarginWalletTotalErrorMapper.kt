/*
 * Turns a failed request's throwable into an ApiResult by reading the JSON error body from its
 * HTTP response. Field errors are grouped by title into Bit24Error entries, each listing the
 * values under that title. A throwable that is not a ResponseException fails the cast and yields
 * ApiUnknownError. An unreadable body yields ApiUnknownError too.
 */
package com.cytario.services.pro.assets.data.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

class MarginWalletTotalErrorMapper(private val throwable: Throwable) {
    suspend operator fun invoke(): ApiResult {
        return try {
            val body = (throwable as ResponseException).response.body<ApiServiceJsonWithoutData>()
            val errorCode = body.errorCode
            val errorData = body.errorData
            val message = errorData?.message.orEmpty()
            // For example, titles a, a, b give two entries: a with both values and b with one. A
            // null value becomes an empty string, and an empty list gives null.
            val types = errorData?.types?.takeIf { it.isNotEmpty() }?.groupBy { it.title }?.map { (key, value) ->
                Bit24Error(key, value.map { perValue -> perValue.value.orEmpty() })
            }
            // a bad request that carries field errors is reported as 422
            val mappedErrorCode = if (errorCode == 400 &&
                !types.isNullOrEmpty()
            ) {
                422
            } else errorCode ?: -1

            // A 400 without field errors stays 400, and a missing errorCode becomes -1.
            ApiResult.ApiError(
                mappedErrorCode,
                message, errorData?.type, errors = types,
            )
        } catch (throwable: Exception) {
            // Only Exception subclasses are caught, so an Error still propagates.
            ApiResult.ApiUnknownError
        }
    }
}
