/*
 * Builds an ApiResult.ApiError from the JSON error body of a failed bonus transactions response,
 * and getBonusTransactionsApiDataResult hands it to handleApiException.
 */
package com.cytario.services.pro.assets.data.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

/**
 * Parses error response from bonus transactions API call
 * @param throwable The exception thrown
 * @return ApiResult with appropriate error information
 */
internal suspend fun parseBonusTransactionsError(throwable: Throwable): ApiResult {
    return try {
        // A throwable that is not a ResponseException fails this cast, and a body that will not
        // decode also throws; either case ends in ApiUnknownError.
        val error = (throwable as ResponseException).response.call.body<ApiServiceJsonWithoutData>()
        val statusCode = error.statusCode
        val apiError = error.error
        val bit24Errors = apiError?.errors?.ifEmpty { null }?.groupBy { it.reason }
            ?.map {
                Bit24Error(it.key, it.value.map { item -> item.message ?: "" })
            }
        // For example, status 400 with grouped errors becomes 422, while an empty errors list was
        // already turned into null above, so it stays 400.
        val code = if (statusCode == 400 && !bit24Errors.isNullOrEmpty()) {
            422
        } else {
            statusCode ?: -1
        }
        ApiResult.ApiError(code, apiError?.message ?: "", apiError?.code, bit24Errors)
    } catch (e: Exception) {
        ApiResult.ApiUnknownError
    }
}
