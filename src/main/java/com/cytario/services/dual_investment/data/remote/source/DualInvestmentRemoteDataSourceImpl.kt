/*
 * Turns dual investment API calls into DataResult values for callers. The hand-written methods
 * follow the same steps. They check connectivity and throw NetworkConnectionException when
 * offline, then call apiService and wrap the response data in ApiResult.ApiSuccess. Any Throwable
 * is caught and passed to handleApiException along with a block that reads the error body. The
 * other methods pass the same connectivity helper and an API lambda to getApiDataResult. Besides
 * the two injected dependencies, no state is shared between calls.
 */
package com.cytario.services.dual_investment.data.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.getApiDataResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.services.dual_investment.data.remote.networking.api.DualInvestmentApiServiceImpl
import com.cytario.services.dual_investment.domain.entity.Coin
import com.cytario.services.dual_investment.domain.entity.DetailedInvestmentResponse
import com.cytario.services.dual_investment.domain.entity.InvestmentCount
import com.cytario.services.dual_investment.domain.entity.ProfitCalc
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class DualInvestmentRemoteDataSourceImpl @Inject constructor(
    val apiService: DualInvestmentApiServiceImpl,
    private val networkConnectionUtil: NetworkConnectionUtil,
) {

    /**
     * A null coinName is sent as an empty string, and the page size is fixed at 15.
     */
    suspend fun getInvestmentCoins(
        coinName: String?,
        page: Int?,
    ): DataResult<Pagination<Coin>> {
        return (try {
            // Throwing here sends the offline case through the same catch and handleApiException
            // path as a failed request.
            if (!networkConnectionUtil.isConnected()) {
                throw NetworkConnectionException()
            }
            val response = apiService.getInvestmentCoins(coinName.orEmpty(), page, perPage = 15)

            ApiResult.ApiSuccess(response.data, null)
        } catch (e: Throwable) {
            // parseApiError is the block handed to handleApiException for reading the server's
            // error body.
            handleApiException(e, networkConnectionUtil) {
                parseApiError(e)
            }
        }).toDataResult()
    }

    /**
     * Follows the same connectivity, call and error path as getInvestmentCoins, with no
     * parameters.
     */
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
            // If e is not a ResponseException, the cast throws and the catch below returns
            // ApiUnknownError.
            val errorJson = (e as ResponseException).response.call.body<ApiServiceJsonWithoutData>()
            val status = errorJson.statusCode
            val error = errorJson.error
            // An empty list becomes null through takeIf. For example, two entries with reason
            // "amount" and messages "too low" and null group into Bit24Error("amount", ["too low",
            // ""]).
            val errors = error?.errors
                ?.takeIf { it.isNotEmpty() }
                ?.groupBy { it.reason }
                ?.map { (key, items) -> Bit24Error(key, items.map { it.message ?: "" }) }
            // A 400 carrying field errors is reported as a validation error
            val code = if (status == 400 && errors != null && errors.isNotEmpty()) 422 else status ?: -1
            // A missing error object gives an empty message and a null error code.
            ApiResult.ApiError(code, error?.message ?: "", error?.code, errors)
        } catch (ex: Exception) {
            ApiResult.ApiUnknownError
        }
    }

    /**
     * Uses the same flow as the methods above, but error bodies are read by mapApiError.
     */
    suspend fun getInvestmentDetails(investmentId: Int): DataResult<DetailedInvestmentResponse> {
        val result = try {
            if (!networkConnectionUtil.isConnected()) {
                throw NetworkConnectionException()
            } else {
                val response = apiService.getInvestmentDetails(investmentId)
                ApiResult.ApiSuccess(response.data, null)
            }
        } catch (e: Throwable) {
            handleApiException(e, networkConnectionUtil, {mapApiError(e)})
        }
        return result.toDataResult()
    }

    /**
     * Reads the body from the response itself rather than from response.call. It applies the same
     * grouping as parseApiError and the same 400-to-422 rule.
     */
    private suspend fun mapApiError(e: Throwable): ApiResult {
        return try {
            val response = (e as ResponseException).response
            val responseBody: ApiServiceJsonWithoutData = response.body()
            // The elvis operator applies inside the else branch. A 400 without grouped errors
            // stays 400, and a null status becomes -1.
            val responseCode = responseBody.statusCode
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

    /**
     * The whole call, including error parsing, runs on Dispatchers.IO. It repeats the error-body
     * parsing inline instead of calling parseApiError or mapApiError.
     */
    suspend fun calculateProfit(productId: Int, price: String): DataResult<ProfitCalc> = withContext(Dispatchers.IO){
        val apiResult = try {
            if (!networkConnectionUtil.isConnected())
                throw NetworkConnectionException()
            ApiResult.ApiSuccess(apiService.calculateProfit(productId, price).data, null)
        } catch (throwable: Throwable){
            // Uses the extension form of handleApiException on the caught throwable, with the same
            // connectivity helper.
            throwable.handleApiException(connectionUtil = networkConnectionUtil){
                try {
                    val response = throwable as ResponseException
                    val errorResponse = response.response.body<ApiServiceJsonWithoutData>()
                    val errorCode = errorResponse.statusCode
                    // Blank message fields become empty strings, so each Bit24Error holds one
                    // reason entry per server error with that reason.
                    val errors = errorResponse.error?.errors?.takeIf { it.isNotEmpty() }?.let{ errors ->
                        errors.groupBy { errorDetail ->
                            errorDetail.reason
                        }.map { item ->
                            Bit24Error(key = item.key, reasons = item.value.map { perError ->
                                perError.message ?: ""
                            })
                        }
                    }
                    // For example, status 400 with any grouped errors gives 422, 400 with none
                    // gives 400, and a missing status gives -1.
                    ApiResult.ApiError(
                        // a 400 that carries field errors is reported as a validation error
                        statusCode = if(errorCode == 400 && !errors.isNullOrEmpty()) 422 else errorCode ?: -1,
                        message = errorResponse.error?.message ?: "",
                        code = errorResponse.error?.code,
                        errors = errors
                    )
                } catch (exception: Exception){
                    ApiResult.ApiUnknownError
                }
            }
        }
        // Converts whichever ApiResult was produced, success or error, into the returned
        // DataResult.
        apiResult.toDataResult()
    }

    /**
     * The return type is inferred from getApiDataResult. The request body is forwarded as an
     * already built string.
     */
    suspend fun createInvestment(
        productId: Int,
        requestBody: String
    ) = getApiDataResult(networkConnectionUtil = networkConnectionUtil, api = {
        apiService.createInvestment(
            productId,
            requestBody
        )
    })

    /**
     * State, term, limit and page number pass to the API unchanged, and nulls are forwarded as
     * they are.
     */
    suspend fun getAprs(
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

    /**
     * A null query is sent as an empty string, with 15 coins a page, the same size
     * getInvestmentCoins uses.
     */
    suspend fun getCoins(
        query: String?,
        pageNumber: Int?
    ) = getApiDataResult(networkConnectionUtil = networkConnectionUtil, api = {
        apiService.getCoins(
            query.orEmpty(),
            pageNumber,
            15
        )
    })

    /**
     * The API takes page and page size first and type after status, so the argument order below
     * differs from this parameter order.
     */
    suspend fun getInvestments(
        type: Int?,
        coinId: Int?,
        status: Int?,
        pageNumber: Int?,
        dateFrom: Long?,
        dateTo: Long?
    ) = getApiDataResult(networkConnectionUtil = networkConnectionUtil, api = {
        // Fifteen investments a page.
        apiService.getInvestments(
            pageNumber,
            15,
            coinId,
            status,
            type,
            dateFrom,
            dateTo
        )
    })

    /**
     * Takes no arguments and relies on getApiDataResult for the connectivity check and error
     * handling.
     */
    suspend fun getFilters() = getApiDataResult(networkConnectionUtil = networkConnectionUtil, api = {
        apiService.getFilters()
    })

    /**
     * Fetches the terms for one product through the same getApiDataResult path.
     */
    suspend fun getTerms(productId: Int) = getApiDataResult(networkConnectionUtil = networkConnectionUtil, api = {
        apiService.getTerms(productId)
    })
}
