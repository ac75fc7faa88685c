/*
 * Builds an ApiResult.ApiError from the JSON error body of a failed candidate bonus response,
 * using the same steps as parseBonusTransactionsError.
 */
package com.cytario.services.pro.assets.data.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

/**
 * Parses error response from candidate bonus API call
 * @param throwable The exception thrown
 * @return ApiResult with appropriate error information
 */
internal suspend fun parseCandidateBonusError(throwable: Throwable): ApiResult {
    return try {
        val error = (throwable as ResponseException).response.call.body<ApiServiceJsonWithoutData>()
        val statusCode = error.statusCode
        val apiError = error.error
        // Errors that share a reason merge into one Bit24Error, so two errors with reason X give
        // one entry with two messages, and a null message becomes an empty string.
        val bit24Errors = apiError?.errors?.ifEmpty { null }?.groupBy { it.reason }
            ?.map { Bit24Error(it.key, it.value.map { item -> item.message.orEmpty() }) }
        val code = if (statusCode == 400 && !bit24Errors.isNullOrEmpty()) {
            422
        } else {
            // A missing status code is reported as -1.
            statusCode ?: -1
        }
        ApiResult.ApiError(code, apiError?.message.orEmpty(), apiError?.code, bit24Errors)
    } catch (e: Exception) {
        ApiResult.ApiUnknownError
    }
}
