package com.cytario.pro.markets.data.remote.networking.api

import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.NothingJson
import com.cytario.data.remote.PaginationJson
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.pro.markets.data.remote.networking.model.AvailableMarketsJson
import com.cytario.pro.markets.data.remote.networking.model.MarketCategoryJson
import com.cytario.pro.markets.data.remote.networking.model.MarketDetailsJson
import com.cytario.pro.markets.data.remote.networking.model.MarketListItemJson
import com.cytario.pro.markets.data.remote.networking.model.MarketOrderBooksJson
import com.cytario.pro.markets.data.remote.networking.model.MarketTradesListJson
import com.cytario.pro.markets.domain.entity.CoinProTradeStatus
import com.cytario.pro.markets.domain.entity.MarketCategory
import com.cytario.pro.markets.domain.entity.MarketDetails
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.pro.markets.domain.entity.MarketOrderBooks
import com.cytario.pro.markets.domain.entity.MarketTradesList

interface MarketsApiService {
    suspend fun getMarketCategories(): ApiServiceJson<Pagination<MarketCategory>, PaginationJson<MarketCategory, MarketCategoryJson>>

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
        perPage: String,
    ): ApiServiceJson<Pagination<MarketListItem>, PaginationJson<MarketListItem, MarketListItemJson>>

    suspend fun getMarketDetails(baseCoin: String, quoteCoin: String): ApiServiceJson<MarketDetails, MarketDetailsJson>

    suspend fun addMarketToFavorite(
        baseCoin: String,
        quoteCoin: String
    ): ApiServiceJson<com.cytario.core.domain.model.Nothing, NothingJson>

    suspend fun removeMarketFromFavorite(
        baseCoin: String,
        quoteCoin: String
    ): ApiServiceJson<com.cytario.core.domain.model.Nothing, NothingJson>

    suspend fun getMarketOrdersBook(
        baseCoin: String,
        quoteCoin: String
    ): ApiServiceJson<MarketOrderBooks, MarketOrderBooksJson>

    suspend fun getCoinProTradeStatus(baseCoinSymbol: String): ApiServiceJson<CoinProTradeStatus, AvailableMarketsJson>

    suspend fun getMarketTrades(
        baseCoin: String,
        quoteCoin: String
    ): ApiServiceJson<MarketTradesList, MarketTradesListJson>
}
