/*
 * Wraps calls to MarketsApiServiceImpl so each one runs on the IO dispatcher and passes through
 * getApiDataResult with the shared NetworkConnectionUtil. Every method takes the same path: it
 * switches context, hands getApiDataResult a lambda that calls one service method, and returns
 * whatever that helper produces. No state is kept between calls beyond the two injected
 * dependencies.
 */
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

/**
 * Both dependencies are injected through the constructor; marketsApiService is public, while
 * networkConnectionUtil stays private and is only handed to getApiDataResult.
 */
class MarketsRemoteDataSourceImpl @Inject constructor(
    private val networkConnectionUtil: NetworkConnectionUtil,
    val marketsApiService: MarketsApiServiceImpl
) {

    /**
     * Only this method declares its result type, DataResult of MarketOrderBooks; the other methods
     * leave their return types to be inferred from getApiDataResult.
     */
    suspend fun getMarketOrderBooks(baseCoin: String, quoteCoin: String): DataResult<MarketOrderBooks> =
        withContext(Dispatchers.IO) {
            getApiDataResult(networkConnectionUtil) {
                marketsApiService.getMarketOrdersBook(baseCoin, quoteCoin)
            }
        }

    /**
     * Nullable sort, category and coin filters become empty strings through orEmpty before they
     * reach the service, so a null orderBy is sent as ""; searchKeyword, the three Boolean flags
     * and the page values pass through unchanged.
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
        getApiDataResult(networkConnectionUtil) {
            marketsApiService.getMarketsList(
                orderBy.orEmpty(),
                orderByDirection.orEmpty(),
                categorySlug.orEmpty(),
                searchKeyword,
                onlyFavorites,
                onlyMarginMarkets,
                onlyBotMarkets,
                quoteCoinSymbol.orEmpty(),
                baseCoinSymbol.orEmpty(),
                page,
                perPage
            )
        }
    }

    /**
     * Adding and removing a favorite take the same marketId and symbol pair and differ only in the
     * service method they call.
     */
    suspend fun addMarketToFavorite(marketId: String, symbol: String) =
        withContext(Dispatchers.IO) {
            getApiDataResult(networkConnectionUtil) {
                marketsApiService.addMarketToFavorite(marketId, symbol)
            }
        }

    suspend fun removeMarketFromFavorites(marketId: String, symbol: String) =
        withContext(Dispatchers.IO) {
            getApiDataResult(networkConnectionUtil) {
                marketsApiService.removeMarketFromFavorite(marketId, symbol)
            }
        }

    suspend fun getMarketDetails(symbol: String, quoteCoin: String) =
        withContext(Dispatchers.IO) {
            getApiDataResult(networkConnectionUtil) {
                marketsApiService.getMarketDetails(symbol, quoteCoin)
            }
        }

    suspend fun getMarketTradesList(baseCoin: String, quoteCoin: String) =
        withContext(Dispatchers.IO) {
            getApiDataResult(networkConnectionUtil) {
                marketsApiService.getMarketTrades(baseCoin, quoteCoin)
            }
        }

    /**
     * Takes no arguments, so this request depends only on the service itself.
     */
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
