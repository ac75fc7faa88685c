/*
 * Runs a paged spot-trade-history request and turns its outcome into a DataResult. Invoking checks
 * connectivity first, then calls the supplied api function; a success keeps only the response
 * data. Any thrown error goes to handleApiException, whose block decodes the error body into an
 * ApiError. Each path leaves one ApiResult, which toDataResult converts.
 */
package com.cytario.services.pro.orders.data.remote.source.spot

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.PaginationJson
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.toDataResult
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.services.pro.orders.data.remote.networking.model.spotTradeHistory.SpotTradeItemJson
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotTradeItem
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

class SpotTradesApiDataResult(
    private val api: suspend () -> ApiServiceJson<Pagination<SpotTradeItem>, PaginationJson<SpotTradeItem, SpotTradeItemJson>>,
    private val networkConnectionUtil: NetworkConnectionUtil
) {
    suspend operator fun invoke(): DataResult<Pagination<SpotTradeItem>> {
        var ApiSuccess: ApiResult
        try {
            // Being offline is thrown as a NetworkConnectionException, so it goes through the same
            // catch path as a failed request.
            if (!this.networkConnectionUtil.isConnected()) {
                throw NetworkConnectionException()
            }
            val response = this.api()
            ApiSuccess = ApiResult.ApiSuccess(response.data, null)
        } catch (ex: Throwable) {
            ApiSuccess = handleApiException(ex, this.networkConnectionUtil) {
                try {
                    // A throwable that is not a ResponseException fails this cast, and so does a
                    // body that cannot be decoded; both end in the catch below as ApiUnknownError.
                    val body = (ex as ResponseException).response.body<ApiServiceJsonWithoutData>()
                    val statusCode = body.statusCode
                    val error = body.error
                    // Field errors grouped by reason, keeping the order they arrived in
                    val errors = error?.errors
                        ?.takeIf { it.isNotEmpty() }
                        ?.groupBy { it.reason }
                        ?.map { (key, details) -> Bit24Error(key, details.map { it.message ?: "" }) }
                    // A 400 carrying field errors is reported as a validation error
                    val code = if (statusCode != null && statusCode == 400 && errors != null && errors.isNotEmpty()) {
                        // For example, status 400 with two errors sharing one reason gives one
                        // Bit24Error and code 422, while a 400 with an empty error list leaves
                        // errors null and keeps 400.
                        422
                    } else {
                        // Any other status passes through unchanged, and a missing one becomes -1.
                        statusCode ?: -1
                    }
                    ApiResult.ApiError(code, error?.message ?: "", error?.code, errors)
                } catch (e: Exception) {
                    ApiResult.ApiUnknownError
                }
            }
        }
        return ApiSuccess.toDataResult()
    }
}
