/*
 * Maps a failed call's throwable to an ApiResult by reading the error body of a Ktor
 * ResponseException.
 */
package com.cytario.services.pro.orders.data.remote.source.spot

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

suspend fun toSpotHistoriesApiResult(
    throwable: Throwable
): ApiResult {
    return try {
        // Any other throwable fails this cast. Like a body that cannot be parsed, it lands in the
        // catch as ApiUnknownError.
        val response = (throwable as ResponseException).response
        val serviceJswod =
            response.body<ApiServiceJsonWithoutData>()
        val statusCode = serviceJswod.statusCode
        val error = serviceJswod.error
        val detailList = error?.errors?.takeIf { it.isNotEmpty() }
        val errors = detailList?.let {
            // Details are grouped by reason: reasons a, a, b give two Bit24Error entries, with a
            // holding two messages. A null message becomes an empty string.
            it.groupBy { error -> error.reason }.map {
                Bit24Error(
                    key = it.key,
                    reasons = it.value.map { errorDetail ->
                        errorDetail.message ?: ""
                    })
            }
        }
        ApiResult.ApiError(
            statusCode = if (statusCode == 400 && errors?.isNotEmpty() == true) 422 else statusCode ?: -1,
            message = error?.message ?: "",
            code = error?.code,
            errors = errors
        )
    } catch (e: Exception) {
        ApiResult.ApiUnknownError
    }
}
