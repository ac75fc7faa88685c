/*
 * Fetches commission statistics and turns the outcome into a DataResult.
 * getCommissionStatisticsApiDataResult checks connectivity, calls the supplied api and wraps its
 * data in ApiSuccess. Any throwable goes to handleApiException along with a lambda that calls
 * toErrorResult. toErrorResult reads the failed response body and builds an ApiError from it.
 */
package com.cytario.services.pro.assets.data.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.services.pro.assets.data.remote.networking.model.CommissionStatisticsJson
import com.cytario.services.pro.assets.domain.entity.CommissionStatistics
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

/**
 * Only a ktor ResponseException has a body to read; any other throwable fails the cast and, like a
 * body that cannot be parsed, yields ApiUnknownError.
 */
private suspend fun toErrorResult(throwable: Throwable): ApiResult {
    return try {
        val body = (throwable as ResponseException).response.call
            .body<ApiServiceJsonWithoutData>()

        val statusCode = body.statusCode

        val error = body.error

        // Errors that share a reason merge into one Bit24Error holding all their messages, with
        // null messages as empty strings; an absent or empty list leaves errors null.
        val errors = error?.errors?.takeIf { it.isNotEmpty() }
            ?.groupBy { it.reason }
            ?.map { (key, value) ->
                Bit24Error(
                    key,
                    value.map { it.message ?: "" }
                )
            }

        // A missing status code is reported as -1, and a 400 without field errors stays 400.
        ApiResult.ApiError(
            // A 400 carrying field errors is reported as a validation failure
            statusCode = if (statusCode == 400 && !errors.isNullOrEmpty()) 422 else statusCode ?: -1,
            errorMessage = error?.message ?: "",
            errorCode = error?.code,
            validationError = errors
        )
    } catch (exception: Exception) {
        ApiResult.ApiUnknownError
    }
}

internal suspend fun getCommissionStatisticsApiDataResult(
    api: suspend () -> ApiServiceJson<CommissionStatistics, CommissionStatisticsJson>,
    networkConnectionUtil: NetworkConnectionUtil
): DataResult<CommissionStatistics> {
    return try {
        // Offline, the api is never called; the thrown NetworkConnectionException lands in the
        // catch below like any other failure.
        if (networkConnectionUtil.isConnected()) {
            val response = api()
            ApiResult.ApiSuccess(
                data = response.data,
                lastRefreshTimeStampKey = null
            )
        } else {
            throw NetworkConnectionException()
        }
    } catch (throwable: Throwable) {
        handleApiException(throwable, networkConnectionUtil) { toErrorResult(throwable) }
    }.toDataResult()
}
