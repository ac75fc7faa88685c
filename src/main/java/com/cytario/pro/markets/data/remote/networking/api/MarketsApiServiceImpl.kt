package com.cytario.pro.markets.data.remote.networking.api

import com.cytario.auth.presentation.forget_password.screen.confirm_otp.createHttpRequestBuilder
import com.cytario.auth.presentation.forget_password.screen.confirm_otp.createHttpRequestBuilderWithParams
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
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import javax.inject.Inject

/**
 * Each method builds one request against the fixed v3 markets base URL and decodes the body
 * straight into the declared ApiServiceJson type; nothing here catches failures, so any error from
 * the client or from decoding reaches the caller.
 */
class MarketsApiServiceImpl @Inject constructor(
    val httpClient: HttpClient,
) : MarketsApiService{
    override suspend fun getMarketCategories(): ApiServiceJson<Pagination<MarketCategory>, PaginationJson<MarketCategory, MarketCategoryJson>> {
        return httpClient.get(createHttpRequestBuilder(marketCategoriesUrl)).body()
    }

    override suspend fun getMarketsList(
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
    ): ApiServiceJson<Pagination<MarketListItem>, PaginationJson<MarketListItem, MarketListItemJson>> {
        return httpClient.get {
            url(marketsUrl)
            // Every filter is sent on every call, including empty strings; a null filter is left
            // out of the query.
            parameter("order_by", orderBy)
            parameter("order_by_direction", orderByDirection)
            parameter("category_slug", categorySlug)
            parameter("search_keyword", searchKeyword)
            // Boolean filters go out as "1" or "0", never as "true" or "false"; all three flags
            // follow that encoding and are always sent, even when false.
            parameter("only_bot_markets", if (onlyBotMarkets) "1" else "0")
            parameter("only_favorites", if (onlyFavorites) "1" else "0")
            parameter("only_margin_markets", if (onlyMarginMarkets) "1" else "0")
            parameter("quote_coin_symbol", quoteCoinSymbol)
            parameter("base_coin_symbol", baseCoinSymbol)
            parameter("page", page)
            parameter("per_page", perPage)
        }.body()
    }

    override suspend fun getMarketDetails(baseCoin: String, quoteCoin: String): ApiServiceJson<MarketDetails, MarketDetailsJson> {
        val url = StringBuilder(marketsUrl)
        // Market paths join base and quote with a hyphen, so baseCoin "BTC" and quoteCoin "USDT"
        // give ".../markets/BTC-USDT"; the symbols are appended without encoding.
        url.append("/")
            .append(baseCoin)
            .append("-")
            .append(quoteCoin)
        return httpClient.get(createHttpRequestBuilder(url.toString())).body()
    }

    override suspend fun addMarketToFavorite(
        baseCoin: String,
        quoteCoin: String
    ): ApiServiceJson<com.cytario.core.domain.model.Nothing, NothingJson> {
        val url = StringBuilder(marketsUrl)
        // Adding a favorite goes out as a GET on the market path plus "/add-to-favorites", not as
        // a POST.
        url.append("/")
            .append(baseCoin)
            .append("-")
            .append(quoteCoin)
            .append("/add-to-favorites")
        return httpClient.get(createHttpRequestBuilder(url.toString())).body()
    }

    override suspend fun removeMarketFromFavorite(
        baseCoin: String,
        quoteCoin: String
    ): ApiServiceJson<com.cytario.core.domain.model.Nothing, NothingJson> {
        val url = StringBuilder(marketsUrl)
        // Removal uses the same GET pattern as adding, with "/remove-from-favorites" on the market
        // path.
        url.append("/")
            .append(baseCoin)
            .append("-")
            .append(quoteCoin)
            .append("/remove-from-favorites")
        return httpClient.get(createHttpRequestBuilder(url.toString())).body()
    }

    override suspend fun getMarketOrdersBook(
        baseCoin: String,
        quoteCoin: String
    ): ApiServiceJson<MarketOrderBooks, MarketOrderBooksJson> {
        val url = StringBuilder(marketsUrl)
        // The order book, trades and details paths all share the "BASE-QUOTE" segment, so a change
        // to that format must be made in every method.
        url.append("/")
            .append(baseCoin)
            .append("-")
            .append(quoteCoin)
            .append("/order-books")
        return httpClient.get(createHttpRequestBuilder(url.toString())).body()
    }

    override suspend fun getCoinProTradeStatus(baseCoinSymbol: String): ApiServiceJson<CoinProTradeStatus, AvailableMarketsJson> {
        // This call hits the plain markets list URL, filtered only by base coin, and the response
        // is read as AvailableMarketsJson rather than as a list page.
        val urlParams = mutableMapOf<String, String>().apply {
            put("base_coin_symbol", baseCoinSymbol)
        }
        val url = marketsUrl
        return httpClient.get(createHttpRequestBuilderWithParams(url, urlParams)).body()
    }

    override suspend fun getMarketTrades(
        baseCoin: String,
        quoteCoin: String
    ): ApiServiceJson<MarketTradesList, MarketTradesListJson> {
        val url = StringBuilder(marketsUrl)
        url.append("/")
            .append(baseCoin)
            .append("-")
            .append(quoteCoin)
            .append("/trades")
        return httpClient.get(createHttpRequestBuilder(url.toString())).body()
    }

    companion object{
        const val marketCategoriesUrl = "https://api.example/api/v3/markets/categories"
        const val marketsUrl = "https://api.example/api/v3/markets"

    }
}
