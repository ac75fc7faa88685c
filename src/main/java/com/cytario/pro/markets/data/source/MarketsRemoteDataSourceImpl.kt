package com.cytario.pro.markets.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.getApiDataResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.pro.markets.data.remote.networking.api.MarketsApiServiceImpl
import com.cytario.pro.markets.domain.entity.MarketOrderBooks
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class MarketsRemoteDataSourceImpl @Inject constructor(
    private val networkConnectionUtil: NetworkConnectionUtil,
    internal val marketsApiService: MarketsApiServiceImpl
) {

    suspend fun getMarketOrderBooks(
        baseCoinSymbol: String,
        quoteCoinSymbol: String
    ): DataResult<MarketOrderBooks> =
        try {
            // With no connection the request is never sent; the thrown NetworkConnectionException
            // goes through the same handler as HTTP failures.
            if (networkConnectionUtil.isConnected()) {
                marketsApiService.getMarketOrdersBook(
                    baseCoinSymbol,
                    quoteCoinSymbol
                ).run { ApiResult.ApiSuccess(data, null) }
            } else {
                throw NetworkConnectionException()
            }
        } catch (exp: Throwable) {
            // Catches every Throwable, so the result is always a DataResult, never a thrown error.
            exp.handleApiException(networkConnectionUtil) {
                try {
                    // The cast throws for anything that is not a ResponseException, and so does an
                    // unparsable body; the catch below turns both into ApiUnknownError.
                    val errorBody = (exp as ResponseException).response.body<ApiServiceJsonWithoutData>()
                    val statusCode = errorBody.statusCode
                    val err = errorBody.error
                    // Field errors grouped by field name; null when there are none
                    val errors = err?.errors
                        ?.takeIf { it.isNotEmpty() }
                        ?.groupBy { it.reason }
                        ?.map { (field, details) ->
                            Bit24Error(field, details.map { it.message.orEmpty() })
                        }
                    // A 400 that carries field errors is reported as 422, so field validation
                    // failures stay apart from other bad requests; a missing status code becomes
                    // -1.
                    ApiResult.ApiError(
                        if (statusCode == 400 && !errors.isNullOrEmpty()) 422 else statusCode ?: -1,
                        err?.message.orEmpty(),
                        err?.code,
                        errors
                    )
                } catch (e: Exception) {
                    ApiResult.ApiUnknownError
                }
            }
        }.toDataResult()

    /**
     * Arguments are passed to the service unchanged and in the same order; the nullable ones are
     * forwarded as null.
     */
    suspend fun getMarketsList(
        orderBy: String?,
        orderByDirection: String?,
        categorySlug: String?,
        searchKeyword: String,
        onlyFavorites: Boolean,
        onlyMarginMarkets: Boolean,
        onlyBotMarkets: Boolean,
        quoteCoinSymbol: String?,
        baseCoinSymbol: String?,
        page: String,
        perPage: String
    ) = withContext(Dispatchers.IO) {
        // The service call sits inside the lambda so getApiDataResult can consult
        // networkConnectionUtil and handle failures in one place; calling the service outside it
        // would skip that handling.
        getApiDataResult(networkConnectionUtil) {
            marketsApiService.getMarketsList(
                orderBy,
                orderByDirection,
                categorySlug,
                searchKeyword,
                onlyFavorites,
                onlyMarginMarkets,
                onlyBotMarkets,
                quoteCoinSymbol,
                baseCoinSymbol,
                page,
                perPage
            )
        }
    }

    /**
     * Adding and removing a favorite both need the base and quote coin together.
     */
    suspend fun addMarketToFavorite(baseCoinSymbol: String, quoteCoinSymbol: String) =
        withContext(Dispatchers.IO) {
            getApiDataResult(networkConnectionUtil) {
                marketsApiService.addMarketToFavorite(baseCoinSymbol, quoteCoinSymbol)
            }
        }

    suspend fun removeMarketFromFavorites(baseCoinSymbol: String, quoteCoinSymbol: String) =
        withContext(Dispatchers.IO) {
            getApiDataResult(networkConnectionUtil) {
                marketsApiService.removeMarketFromFavorite(baseCoinSymbol, quoteCoinSymbol)
            }
        }

    suspend fun getMarketDetails(baseCoinSymbol: String, quoteCoinSymbol: String) =
        withContext(Dispatchers.IO) {
            getApiDataResult(networkConnectionUtil) {
                marketsApiService.getMarketDetails(baseCoinSymbol, quoteCoinSymbol)
            }
        }

    suspend fun getMarketTradesList(baseCoinSymbol: String, quoteCoinSymbol: String) =
        withContext(Dispatchers.IO) {
            getApiDataResult(networkConnectionUtil) {
                marketsApiService.getMarketTrades(baseCoinSymbol, quoteCoinSymbol)
            }
        }

    suspend fun getMarketCategories() =
        withContext(Dispatchers.IO) {
            getApiDataResult(networkConnectionUtil) {
                marketsApiService.getMarketCategories()
            }
        }

    suspend fun getCoinProTradeStatus(symbol: String) =
        withContext(Dispatchers.IO) {
            getApiDataResult(networkConnectionUtil) {
                marketsApiService.getCoinProTradeStatus(symbol)
            }
        }
}
