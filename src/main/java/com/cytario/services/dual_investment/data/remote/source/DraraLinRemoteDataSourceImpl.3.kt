package com.cytario.services.dual_investment.data.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.getApiDataResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.services.dual_investment.data.remote.networking.api.DraraLinApiServiceImpl
import com.cytario.services.dual_investment.domain.entity.ProfitCalc
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DraraLinRemoteDataSourceImpl(
    private val apiService: DraraLinApiServiceImpl,
    private val networkConnectionUtil: NetworkConnectionUtil
): DraraLinRemoteDataSource{
    /**
     * Built by hand instead of with getApiDataResult so that the error body can be read; the
     * request and any error parsing run on Dispatchers.IO.
     */
    override suspend fun calculateProfit(productId: Int, price: String): DataResult<ProfitCalc?> = withContext(Dispatchers.IO){
        val apiResult = try {
            // The connection is checked first, so an offline call throws
            // NetworkConnectionException and goes through handleApiException instead of reaching
            // the service.
            if (!networkConnectionUtil.isConnected())
                throw NetworkConnectionException()
            // Only the payload's data is kept, and it may be null, which is why the result type is
            // ProfitCalc?.
            ApiResult.ApiSuccess(apiService.calculateProfit(productId, price).data, null)
        } catch (throwable: Throwable){
            throwable.handleApiException(networkConnectionUtil = networkConnectionUtil){
                try {
                    // The cast fails for any throwable that is not a ResponseException, and so
                    // does reading a body that does not parse as ApiServiceJsonWithoutData; both
                    // land in the catch below and become ApiUnknownError.
                    val response = throwable as ResponseException
                    val errorResponse = response.response.body<ApiServiceJsonWithoutData>()
                    val errorCode = errorResponse.statusCode
                    // Errors are grouped by reason, so each Bit24Error carries one field and all
                    // its messages, e.g. two details with reason "price" give one error with two
                    // reasons; a missing message becomes an empty string. An empty list is turned
                    // into null, not an empty list.
                    val errors = errorResponse.error?.errors?.takeIf { it.isNotEmpty() }?.let{ errors ->
                        errors.groupBy { errorDetail ->
                            errorDetail.reason
                        }.map { item ->
                            Bit24Error(field = item.key, reasons = item.value.map { perError ->
                                perError.message ?: ""
                            })
                        }
                    }
                    // A missing status code becomes -1; only a 400 with at least one field error
                    // is turned into 422.
                    ApiResult.ApiError(
                        // a 400 that carries field errors is reported as a validation error
                        code = if(errorCode == 400 && !errors.isNullOrEmpty()) 422 else errorCode ?: -1,
                        message = errorResponse.error?.message ?: "",
                        errorCode = errorResponse.error?.code,
                        errors = errors
                    )
                } catch (exception: Exception){
                    ApiResult.ApiUnknownError
                }
            }
        }
        // Both success and every error path reach this one conversion, so callers always get a
        // DataResult rather than an exception.
        apiResult.toDataResult()
    }

    override suspend fun createInvestment(
        productId: Int,
        requestBody: String
    ) = getApiDataResult(networkConnectionUtil = networkConnectionUtil, api = {
        apiService.createInvestment(
            productId,
            requestBody
        )
    })

    override suspend fun getAprs(
        state: Int,
        term: Int,
        limit: Int?,
        pageNumber: Int?
    ) = getApiDataResult(networkConnectionUtil = networkConnectionUtil, api = {
        apiService.getAprs(
            state,
            term,
            limit,
            pageNumber
        )
    })

    override suspend fun getCoins(
        query: String,
        pageNumber: Int?
    ) = getApiDataResult(networkConnectionUtil = networkConnectionUtil, api = {
        apiService.getCoins(
            query,
            pageNumber
        )
    })

    override suspend fun getInvestmentCoins(
        investmentState: String,
        pageSize: Int?
    ) = getApiDataResult(networkConnectionUtil = networkConnectionUtil, api = {
        apiService.getInvestmentCoins(
            investmentState,
            pageSize
        )
    })

    override suspend fun getInvestmentCount(): DataResult<Int?> = getApiDataResult(networkConnectionUtil = networkConnectionUtil, api = {
        apiService.getInvestmentCount()
    })

    override suspend fun getInvestmentDetails(orderId: Int) = getApiDataResult(networkConnectionUtil = networkConnectionUtil, api = {
        apiService.getInvestmentDetails(orderId)
    })

    override suspend fun getInvestments(
        pageNumber: Int?,
        state: Int?,
        term: Int?,
        orderType: Int?,
        dateTo: Long?,
        dateFrom: Long?
    ) = getApiDataResult(networkConnectionUtil = networkConnectionUtil, api = {
        apiService.getInvestments(
            pageNumber,
            state,
            term,
            orderType,
            dateTo,
            dateFrom
        )
    })

    override suspend fun getTerms(productId: Int) = getApiDataResult(networkConnectionUtil = networkConnectionUtil, api = {
        apiService.getTerms(productId)
    })
}
