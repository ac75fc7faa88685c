package com.cytario.services.dual_investment.data.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.services.dual_investment.data.remote.networking.api.DraraLinApiServiceImpl
import com.cytario.services.dual_investment.domain.entity.Coin
import com.cytario.services.dual_investment.domain.entity.InvestmentCount
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

class DraraLinRemoteDataSourceImpl(
    private val apiService: DraraLinApiServiceImpl,
    private val networkConnectionUtil: NetworkConnectionUtil,
) {
    suspend fun getInvestmentCoins(
        coinName: String?,
        page: Int?,
    ): DataResult<Pagination<Coin>> {
        return (try {
            // Checking connectivity first makes an offline call fail fast through the same handler
            // as a request failure.
            if (!networkConnectionUtil.isConnected()) {
                throw NetworkConnectionException()
            }
            // Page size is fixed at 15 here; callers only choose the page, and a null page or coin
            // name is passed through unchanged.
            val response = apiService.getInvestmentCoins(coinName, page, perPage = 15)

            // Only the payload is kept; the second argument is always null on success.
            ApiResult.ApiSuccess(response.data, null)
        } catch (e: Throwable) {
            handleApiException(e, networkConnectionUtil) {
                parseApiError(e)
            }
        }).toDataResult()
    }
    suspend fun getInvestmentCount(
    ): DataResult<InvestmentCount> {
        return (try {
            if (!networkConnectionUtil.isConnected()) {
                throw NetworkConnectionException()
            }
            val response = apiService.getInvestmentCount()

            ApiResult.ApiSuccess(response.data, null)
        } catch (e: Throwable) {
            handleApiException(e, networkConnectionUtil) {
                parseApiError(e)
            }
        }).toDataResult()
    }

    // Reads the error body of a failed response; any failure while reading gives ApiUnknownError.
    private suspend fun parseApiError(e: Throwable): ApiResult {
        return try {
            // The cast throws for anything that is not a ResponseException (such as the connection
            // exception), which the catch below turns into ApiUnknownError.
            val errorJson = (e as ResponseException).response.call.body<ApiServiceJsonWithoutData>()
            val status = errorJson.status
            val error = errorJson.error
            val errors = error?.details
                ?.takeIf { it.isNotEmpty() }
                ?.groupBy { it.field }
                ?.map { (key, items) -> Bit24Error(key, items.map { it.message ?: "" }) }
            // A 400 carrying field errors is reported as a validation error
            val code = if (status == 400 && errors != null && errors.isNotEmpty()) 422 else status ?: -1
            ApiResult.ApiError(code, error?.message ?: "", error?.type, errors)
        } catch (ex: Exception) {
            ApiResult.ApiUnknownError
        }
    }
}
