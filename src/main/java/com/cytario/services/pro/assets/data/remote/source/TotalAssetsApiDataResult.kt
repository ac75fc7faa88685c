/*
 * Runs the total-assets call only when the device reports a connection, and turns its outcome into
 * a DataResult. A successful call is wrapped as ApiSuccess with its data. Any throwable goes to
 * handleApiException, whose lambda reads the ktor error body into an ApiError, or gives
 * ApiUnknownError if that read fails. The resulting ApiResult is then mapped by toDataResult.
 */
package com.cytario.services.pro.assets.data.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.toDataResult
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.services.pro.assets.data.remote.networking.model.asset.TotalAssetsJson
import com.cytario.services.pro.assets.domain.entity.asset.TotalAssets
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal suspend fun totalAssetsApiDataResult(
    api: suspend () -> ApiServiceJson<TotalAssets, TotalAssetsJson>,
    networkConnectionUtil: NetworkConnectionUtil
): DataResult<TotalAssets> {
    val apiResult = try {
        // Throwing here sends the offline case through the same catch block as a failed call.
        if (!networkConnectionUtil.isConnected()) throw NetworkConnectionException()
        val result = api()
        ApiResult.ApiSuccess(result.data, null)
    } catch (throwable: Throwable) {
        throwable.handleApiException(networkConnectionUtil) {
            try {
                val apiServiceJsonWithoutData = (throwable as ResponseException).response.body<ApiServiceJsonWithoutData>()
                val errorDetails = apiServiceJsonWithoutData?.error?.errors
                // Validation details are grouped by reason into one Bit24Error per reason
                val dataError = (if (!errorDetails.isNullOrEmpty()) {
                    // Example: details with reasons A, A and B give two Bit24Error entries, A with
                    // two messages and B with one; a null message becomes an empty string.
                    val groupedError = errorDetails.groupBy { it.reason }
                    groupedError.map { (key, value) ->
                        Bit24Error(key, value.map { it.message.orEmpty() })
                    }
                } else null)
                val statusCode = apiServiceJsonWithoutData?.statusCode
                // A 400 that carries at least one grouped detail is reported as 422; otherwise the
                // body's status code is used, or -1 when the body has none.
                ApiResult.ApiError(
                    code = if(statusCode == 400 && dataError != null && dataError.isNotEmpty())  422 else statusCode ?: -1,
                    message = apiServiceJsonWithoutData?.error?.message.orEmpty(),
                    status = apiServiceJsonWithoutData?.error?.code,
                    errors = dataError
                )
            } catch (throwable: Exception) {
                // A throwable that is not a ResponseException fails the cast and ends here, as
                // does a body that cannot be parsed.
                ApiResult.ApiUnknownError
            }
        }
    }
    return apiResult.toDataResult()
}
