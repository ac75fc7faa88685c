/*
 * Fetches an investment wallet's total, a paged list of its transactions and one transaction's
 * detail from apiService, each on the IO dispatcher. All three methods follow the same path: check
 * connectivity, call the API, wrap the payload in ApiResult.ApiSuccess, and convert the ApiResult
 * to a DataResult with toDataResult. Any throwable, including the NetworkConnectionException
 * raised when offline, goes to handleApiException together with a block that turns a
 * ResponseException's JSON error body into ApiResult.ApiError. The class holds no mutable state,
 * so calls need no particular order.
 */
package com.cytario.services.pro.assets.data.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.services.pro.assets.data.remote.networking.api.investment.InvestmentWalletApiServiceImpl
import com.cytario.services.pro.assets.data.repository.source.InvestmentWalletRemoteDatasource
import com.cytario.services.pro.assets.domain.entity.investment.InvestmentTransaction
import com.cytario.services.pro.assets.domain.entity.investment.InvestmentWalletTotal
import com.cytario.services.pro.assets.domain.entity.transactionDetail.TransactionDetail
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * The three methods repeat the same error mapping word for word, so a change to that mapping has
 * to be made in each of them.
 */
class InvestmentWalletRemoteDatasourceImpl @Inject constructor(
    private val apiService: InvestmentWalletApiServiceImpl,
    private val networkConnectionUtil: NetworkConnectionUtil
) : InvestmentWalletRemoteDatasource {
    override suspend fun getInvestmentWalletTotal(): DataResult<InvestmentWalletTotal> {
        // withContext runs the request and the error-body parsing on Dispatchers.IO; toDataResult
        // is applied to the ApiResult only after this block returns.
        return withContext(Dispatchers.IO) {
            try {
                // When the device is offline, the API is never called; the thrown exception lands
                // in the catch below like any other failure.
                if (!networkConnectionUtil.isConnected()) {
                    throw NetworkConnectionException()
                }
                val response = apiService.getInvestmentWalletTotal()
                // Only response.data is kept; the second ApiSuccess argument is passed as null.
                ApiResult.ApiSuccess(response.data, null)
            } catch (exception: Throwable) {
                handleApiException(exception, networkConnectionUtil) {
                    try {
                        // If the exception is not a ResponseException the cast throws, and so does
                        // a body that cannot be read as ApiServiceJsonWithoutData; both fall to
                        // the inner catch and give ApiUnknownError.
                        val errorBody = (exception as ResponseException).response.body<ApiServiceJsonWithoutData>()
                        val status = errorBody.statusCode
                        val error = errorBody.error
                        // An empty list becomes null through takeIf; otherwise messages are
                        // grouped by reason, so two errors with reason "amount" and messages "too
                        // low" and null become one Bit24Error("amount", ["too low", ""]).
                        val errors = error?.errors
                            ?.takeIf { it.isNotEmpty() }
                            ?.groupBy { it.reason }
                            ?.map { (key, value) -> Bit24Error(key, value.map { it.message ?: "" }) }
                        // A bad request carrying field errors is reported as a validation error
                        val code = if (status == 400 && !errors.isNullOrEmpty()) 422 else status ?: -1
                        // With that list, status 400 gives code 422; status 400 with no errors
                        // stays 400, and a missing status gives -1. A missing error message
                        // becomes an empty string.
                        ApiResult.ApiError(code, error?.message ?: "", error?.code, errors)
                    } catch (e: Exception) {
                        ApiResult.ApiUnknownError
                    }
                }
            }
        }.toDataResult()
    }

    override suspend fun getInvestmentTransactions(
        type: Int?,
        fromDate: Long?,
        toDate: Long?,
        symbol: String?,
        page: Int
    ): DataResult<Pagination<InvestmentTransaction>> {
        return withContext(Dispatchers.IO) {
            try {
                if (!networkConnectionUtil.isConnected()) {
                    throw NetworkConnectionException()
                }
                // The page size is fixed at 10; page and the nullable filters are forwarded to the
                // service unchanged.
                val response = apiService.getInvestmentTransactions(type, fromDate, toDate, symbol, 10, page)
                ApiResult.ApiSuccess(response.data, null)
            } catch (exception: Throwable) {
                handleApiException(exception, networkConnectionUtil) {
                    try {
                        val errorBody = (exception as ResponseException).response.body<ApiServiceJsonWithoutData>()
                        val status = errorBody.statusCode
                        val error = errorBody.error
                        val errors = error?.errors
                            ?.takeIf { it.isNotEmpty() }
                            ?.groupBy { it.reason }
                            ?.map { (key, value) -> Bit24Error(key, value.map { it.message ?: "" }) }
                        // A bad request carrying field errors is reported as a validation error
                        val code = if (status == 400 && !errors.isNullOrEmpty()) 422 else status ?: -1
                        ApiResult.ApiError(code, error?.message ?: "", error?.code, errors)
                    } catch (e: Exception) {
                        ApiResult.ApiUnknownError
                    }
                }
            }
        }.toDataResult()
    }


    override suspend fun getInvestmentTransactionDetail(transactionId: Int): DataResult<TransactionDetail> {
        return withContext(Dispatchers.IO) {
            try {
                if (!networkConnectionUtil.isConnected()) {
                    throw NetworkConnectionException()
                }

                // transactionId is forwarded as given; the error handling below is the same as in
                // getInvestmentWalletTotal.
                val response = apiService.getInvestmentTransactionDetail(transactionId)
                ApiResult.ApiSuccess(response.data, null)
            } catch (exception: Throwable) {
                handleApiException(exception, networkConnectionUtil) {
                    try {
                        val errorBody = (exception as ResponseException).response.body<ApiServiceJsonWithoutData>()
                        val status = errorBody.statusCode
                        val error = errorBody.error
                        val errors = error?.errors
                            ?.takeIf { it.isNotEmpty() }
                            ?.groupBy { it.reason }
                            ?.map { (key, value) -> Bit24Error(key, value.map { it.message ?: "" }) }
                        // A bad request carrying field errors is reported as a validation error
                        val code = if (status == 400 && !errors.isNullOrEmpty()) 422 else status ?: -1
                        ApiResult.ApiError(code, error?.message ?: "", error?.code, errors)
                    } catch (e: Exception) {
                        ApiResult.ApiUnknownError
                    }
                }
            }
        }.toDataResult()
    }
}
