package com.cytario.pro.markets.data.source

import com.cytario.data.remote.getApiDataResult
import com.cytario.pro.markets.data.remote.networking.api.MarketsApiServiceImpl
import com.cytario.util.common.network.NetworkConnectionUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Remote source for market data: every call runs on Dispatchers.IO and is wrapped by
 * getApiDataResult with the connection checker, so callers get the helper's result type instead of
 * a raw service response.
 */
class MarketsRemoteDataSourceImpl(
    private val networkConnectionUtil: NetworkConnectionUtil,
    private val marketApiService: MarketsApiServiceImpl,
) : MarketsRemoteDataSource {
    /**
     * Arguments are passed to the service unchanged and in the same order; the nullable ones are
     * forwarded as null.
     */
    override suspend fun getMarketsList(
        marketName: String,
        marketType: String,
        marketMode: String?,
        sortMode: String?,
        uId: Boolean,
        coinNamesInPer: Boolean,
        useJalaliDate: Boolean,
        filter: String?,
        category: String?,
        version: String?,
        cacheInside: String?
    ) = withContext(Dispatchers.IO) {
        // The service call sits inside the lambda so getApiDataResult can consult
        // networkConnectionUtil and handle failures in one place; calling the service outside it
        // would skip that handling.
        getApiDataResult(networkConnectionUtil) {
            marketApiService.getMarketsList(
                marketName,
                marketType,
                marketMode,
                sortMode,
                uId,
                coinNamesInPer,
                useJalaliDate,
                filter,
                category,
                version,
                cacheInside
            )
        }
    }

    /**
     * Adding and removing a favorite both need marketId and symbol together.
     */
    override suspend fun addMarketToFavorite(marketId: String, symbol: String) =
        withContext(Dispatchers.IO) {
            getApiDataResult(networkConnectionUtil) {
                marketApiService.addMarketToFavorite(marketId, symbol)
            }
        }

    override suspend fun removeMarketFromFavorite(marketId: String, symbol: String) =
        withContext(Dispatchers.IO) {
            getApiDataResult(networkConnectionUtil) {
                marketApiService.removeMarketFromFavorite(marketId, symbol)
            }
        }

    override suspend fun getMarketDetails(symbol: String, quoteCoin: String) =
        withContext(Dispatchers.IO) {
            getApiDataResult(networkConnectionUtil) {
                marketApiService.getMarketDetails(symbol, quoteCoin)
            }
        }

    /**
     * tradeCount is a String and is not parsed or range-checked here.
     */
    override suspend fun getMarketTrades(marketName: String, tradeCount: String) =
        withContext(Dispatchers.IO) {
            getApiDataResult(networkConnectionUtil) {
                marketApiService.getMarketTrades(marketName, tradeCount)
            }
        }

    /**
     * limit is forwarded as given, with no local bound on book depth.
     */
    override suspend fun getMarketOrdersBook(symbol: String, limit: String) =
        withContext(Dispatchers.IO) {
            getApiDataResult(networkConnectionUtil) {
                marketApiService.getMarketOrdersBook(symbol, limit)
            }
        }

    override suspend fun getMarketCategories() =
        withContext(Dispatchers.IO) {
            getApiDataResult(networkConnectionUtil) {
                marketApiService.getMarketCategories()
            }
        }

    override suspend fun getCoinProTradeStatus(symbol: String) =
        withContext(Dispatchers.IO) {
            getApiDataResult(networkConnectionUtil) {
                marketApiService.getCoinProTradeStatus(symbol)
            }
        }
}
