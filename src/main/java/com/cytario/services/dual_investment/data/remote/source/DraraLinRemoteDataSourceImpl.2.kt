package com.cytario.services.dual_investment.data.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.services.dual_investment.data.remote.networking.api.DraraLinApiServiceImpl
import com.cytario.services.dual_investment.domain.entity.DetailedInvestmentResponse
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

class DraraLinRemoteDataSourceImpl (
    private val apiService: DraraLinApiServiceImpl,
    private val networkConnectionUtil: NetworkConnectionUtil,
) {
    suspend fun getInvestmentDetails(investmentId: Int): DataResult<DetailedInvestmentResponse> {
        val result = try {
            // Offline is raised as an exception so it goes through the same handleApiException
            // path as network failures.
            if (!networkConnectionUtil.isConnected()) {
                throw NetworkConnectionException()
            } else {
                val response = apiService.getInvestmentDetails(investmentId)
                ApiResult.ApiSuccess(response.data, null)
            }
        } catch (e: Throwable) {
            // mapApiError is passed as a lambda, so the response body is read only when
            // handleApiException invokes it.
            handleApiException(e, networkConnectionUtil, {mapApiError(e)})
        }
        return result.toDataResult()
    }

    private suspend fun mapApiError(e: Throwable): ApiResult {
        return try {
            // Only a ktor ResponseException carries a response; any other throwable fails the cast
            // and falls through to ApiUnknownError.
            val response = (e as ResponseException).response
            // Reading the body can also throw (for example on an unparsable payload), which the
            // catch below turns into ApiUnknownError.
            val responseBody: ApiServiceJsonWithoutData = response.body()
            val responseCode = responseBody.statusCode
            // Errors are grouped by reason, so two errors with the same reason become one
            // Bit24Error listing both messages; a missing message becomes an empty string.
            val groupedErrors = responseBody.error?.errors
                ?.takeIf { it.isNotEmpty() }
                ?.groupBy { it.reason }
                ?.map { Bit24Error(it.key, it.value.map { error -> error.message ?: "" }) }
            // A 400 that carries field errors is reported as 422
            val code =
                if (responseCode == 400 && groupedErrors?.isEmpty() == false) 422 else responseCode
                    ?: -1
            val message = responseBody.error?.message.orEmpty()
            val errorCode = responseBody.error?.code
            ApiResult.ApiError(code, message, errorCode, groupedErrors)
        } catch (ex: Exception) {
            ApiResult.ApiUnknownError
        }
    }
}
