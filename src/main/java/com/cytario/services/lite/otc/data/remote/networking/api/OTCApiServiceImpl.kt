/*
 * Wraps each endpoint of a remote coin-trading API as a suspend function over one injected Ktor
 * HttpClient. Reads send a GET whose query is built either by the createHttpRequestBuilder helpers
 * or inline with setQueryParams. Writes send a POST whose body is a map or a domain entity. Every
 * call decodes the response into an ApiServiceJson typed by a domain class and its matching JSON
 * class. The client is the only shared state, so calls need no particular order, and since no
 * method catches anything, network or decoding failures reach the caller.
 */
package com.cytario.services.lite.otc.data.remote.networking.api

import com.cytario.auth.presentation.forget_password.screen.confirm_otp.createHttpRequestBuilder
import com.cytario.auth.presentation.forget_password.screen.confirm_otp.createHttpRequestBuilderWithParams
import com.cytario.core.domain.model.BaseCoin
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.PaginationJson
import com.cytario.data.remote.network.setQueryParams
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.lite.otc.data.remote.networking.model.BaseCoinJson
import com.cytario.services.lite.otc.data.remote.networking.model.BuyResultJson
import com.cytario.services.lite.otc.data.remote.networking.model.CalculatorResultJson
import com.cytario.services.lite.otc.data.remote.networking.model.CheckVpnJson
import com.cytario.services.lite.otc.data.remote.networking.model.CoinDetailsJson
import com.cytario.services.lite.otc.data.remote.networking.model.CoinJson
import com.cytario.services.lite.otc.data.remote.networking.model.CoinPricingJson
import com.cytario.services.lite.otc.data.remote.networking.model.ConvertResultJson
import com.cytario.services.lite.otc.data.remote.networking.model.FavoriteCoinListJson
import com.cytario.services.lite.otc.data.remote.networking.model.HelpJson
import com.cytario.services.lite.otc.data.remote.networking.model.MarketDetailsJson
import com.cytario.services.lite.otc.data.remote.networking.model.MessageJson
import com.cytario.services.lite.otc.data.remote.networking.model.MostVolumeAndChangeCoinListJson
import com.cytario.services.lite.otc.data.remote.networking.model.OrderDetailsJson
import com.cytario.services.lite.otc.data.remote.networking.model.OrderJson
import com.cytario.services.lite.otc.data.remote.networking.model.QuotesMarketDetailsJson
import com.cytario.services.lite.otc.data.remote.networking.model.SellResultJson
import com.cytario.services.lite.otc.data.remote.networking.model.SmallBalanceJson
import com.cytario.services.lite.otc.data.remote.networking.model.TicketOrderJson
import com.cytario.services.lite.otc.data.remote.networking.model.TradeDetailsJson
import com.cytario.services.lite.otc.domain.entity.BuyResult
import com.cytario.services.lite.otc.domain.entity.CalculatorResult
import com.cytario.services.lite.otc.domain.entity.CheckVpn
import com.cytario.services.lite.otc.domain.entity.Coin
import com.cytario.services.lite.otc.domain.entity.CoinBuy
import com.cytario.services.lite.otc.domain.entity.CoinDetails
import com.cytario.services.lite.otc.domain.entity.CoinPricing
import com.cytario.services.lite.otc.domain.entity.CoinSell
import com.cytario.services.lite.otc.domain.entity.ConvertResult
import com.cytario.services.lite.otc.domain.entity.FavoriteCoinList
import com.cytario.services.lite.otc.domain.entity.Help
import com.cytario.services.lite.otc.domain.entity.MarketDetails
import com.cytario.services.lite.otc.domain.entity.Message
import com.cytario.services.lite.otc.domain.entity.MostVolumeAndChangeCoinList
import com.cytario.services.lite.otc.domain.entity.OTCOrderStatus
import com.cytario.services.lite.otc.domain.entity.OTCOrderType
import com.cytario.services.lite.otc.domain.entity.Order
import com.cytario.services.lite.otc.domain.entity.OrderDetails
import com.cytario.services.lite.otc.domain.entity.QuotesMarketDetails
import com.cytario.services.lite.otc.domain.entity.SellResult
import com.cytario.services.lite.otc.domain.entity.SmallBalance
import com.cytario.services.lite.otc.domain.entity.TicketOrder
import com.cytario.services.lite.otc.domain.entity.TradeDetails
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import javax.inject.Inject

/**
 * Implements OTCApiService with the HttpClient supplied through javax.inject constructor
 * injection. Besides that client the class keeps no fields, so concurrent calls from different
 * coroutines share nothing but the client itself.
 */
class OTCApiServiceImpl @Inject constructor(private val client: HttpClient) : OTCApiService {


    /**
     * Paging values are turned into strings, so page 2 with perPage 20 becomes "2" and "20".
     * irtInclude uses a safe call, so null stays null. The three nullable filters go to the
     * builder helper as null, and that helper decides what a null entry means.
     */
    override suspend fun getCoinList(
        symbol: String?,
        except: String?,
        irtInclude: Int?,
        page: Int,
        perPage: Int
    ): ApiServiceJson<Pagination<Coin>, PaginationJson<Coin, CoinJson>> {
        val builder = createHttpRequestBuilderWithParams(
            "https://otc-api.exchange.example/api/v1/coins/list",
            mapOf(
                "symbol" to symbol,
                "except" to except,
                "irt_include" to irtInclude?.toString(),
                "page" to page.toString(),
                "per_page" to perPage.toString()
            )
        )
        // body() takes its target type from the declared return type, so the response is decoded
        // as a paginated ApiServiceJson of Coin and CoinJson.
        return client.get(builder).body()
    }


    /**
     * Sends no parameters and reads the caller's favourite list from the response.
     */
    override suspend fun getFavoriteCoinList(): ApiServiceJson<FavoriteCoinList, FavoriteCoinListJson> {
        val builder = createHttpRequestBuilder("https://otc-api.exchange.example/api/v1/coins/favorite")
        return client.get(builder).body()
    }

    /**
     * Builds the request inline rather than through the builder helpers. Both counts are required,
     * so counts of 5 and 3 always go out as most_volume_count=5 and most_change_count=3.
     */
    override suspend fun getMostVolumeAndChangeCoinList(
        mostVolumeCount: Int,
        mostChangeCount: Int
    ): ApiServiceJson<MostVolumeAndChangeCoinList, MostVolumeAndChangeCoinListJson> {
        val url = "https://otc-api.exchange.example/api/v1/coins/most-volume-and-changes"
        return client.get {
            url(url)
            setQueryParams(
                mapOf(
                    "most_volume_count" to mostVolumeCount.toString(),
                    "most_change_count" to mostChangeCount.toString()
                )
            )
        }.body()
    }

    override suspend fun getQuotesCoinList(
    ): ApiServiceJson<QuotesMarketDetails, QuotesMarketDetailsJson> {
        val builder = createHttpRequestBuilder("https://otc-api.exchange.example/api/v1/coins/markets/quotes")
        // The explicit type argument names the same type as the return type, so it decodes exactly
        // as the implicit form in the other methods does.
        return client.get(builder).body<ApiServiceJson<QuotesMarketDetails, QuotesMarketDetailsJson>>()
    }

    /**
     * market, page and per_page are always put in the map. Every other filter appears only when
     * the caller passes it.
     */
    override suspend fun getCoinPricing(
        market: String,
        search: String?,
        sortBy: String?,
        changes: String?,
        categoryId: String?,
        page: Int,
        perPage: Int,
        favorites: Boolean?,
    ): ApiServiceJson<Pagination<CoinPricing>, PaginationJson<CoinPricing, CoinPricingJson>> {
        // Optional filters are only sent when they are set
        val params = buildMap<String, String?> {
            put("market", market)
            if (search != null) {
                put("search", search)
            }
            if (sortBy != null) {
                put("sort_by", sortBy)
            }
            if (changes != null) {
                put("changes", changes)
            }
            if (categoryId != null) {
                put("category_id", categoryId)
            }
            put("page", page.toString())
            put("per_page", perPage.toString())
            // true stores "1". false stores the key with a null value. null leaves the key out. So
            // false and null differ only in how setQueryParams treats a null value.
            if (favorites != null) {
                put("favorites", if (favorites) "1" else null)
            }
        }

        return client.get {
            url("https://otc-api.exchange.example/api/v1/coins/price")
            setQueryParams(params)
        }.body()
    }

    /**
     * amount stays a String all the way to the query, so this method applies no numeric parsing or
     * rounding to it.
     */
    override suspend fun calculate(
        fromCoin: String,
        toCoin: String,
        amount: String
    ): ApiServiceJson<CalculatorResult, CalculatorResultJson> {
        val builder = createHttpRequestBuilderWithParams(
            "https://otc-api.exchange.example/api/v1/coins/calculator",
            mapOf(
                "from_coin" to fromCoin,
                "to_coin" to toCoin,
                "amount" to amount.toString()
            )
        )
        return client.get(builder).body()
    }

    /**
     * Same query shape as calculate, plus a type value that goes through unchecked.
     */
    override suspend fun convert(
        type: String,
        fromCoin: String,
        toCoin: String,
        amount: String
    ): ApiServiceJson<ConvertResult, ConvertResultJson> {
        val builder = createHttpRequestBuilderWithParams(
            "https://otc-api.exchange.example/api/v1/coins/convertor",
            mapOf(
                "type" to type,
                "from_coin" to fromCoin,
                "to_coin" to toCoin,
                "amount" to amount.toString()
            )
        )
        return client.get(builder).body()
    }

    /**
     * The map goes to setBody, so how it is encoded on the wire depends on the content negotiation
     * configured on the injected client.
     */
    override suspend fun toggleCoinFavorite(symbol: String): ApiServiceJson<Message, MessageJson> {
        val params = hashMapOf("symbol" to symbol)

        return client.post {
            url("https://otc-api.exchange.example/api/v1/coins/favorite/toggle")
            setBody(params)
        }.body()
    }

    /**
     * symbol may be null and is handed to the builder helper as is. page and perPage are always
     * sent.
     */
    override suspend fun getSmallBalanceList(
        symbol: String?,
        page: Int,
        perPage: Int,
    ): ApiServiceJson<Pagination<SmallBalance>, PaginationJson<SmallBalance, SmallBalanceJson>> {
        val params = mapOf(
            "symbol" to symbol,
            "page" to page.toString(),
            "per_page" to perPage.toString(),
        )
        val builder = createHttpRequestBuilderWithParams(
            "https://otc-api.exchange.example/api/v1/trade/small-balance",
            params
        )
        return client.get(builder).body()
    }

    /**
     * Unlike the other paged lists, this one sends page and per_page in a POST body rather than in
     * the query string.
     */
    override suspend fun getTicketOrders(
        page: Int,
        perPage: Int,
    ): ApiServiceJson<Pagination<TicketOrder>, PaginationJson<TicketOrder, TicketOrderJson>> {
        val params = mapOf(
            "page" to page.toString(),
            "per_page" to perPage.toString(),
        )

        return client.post {
            url("https://otc-api.exchange.example/api/v1/ticket/orders")
            setBody(params)
        }.body()
    }

    /**
     * perPage comes before page in this signature, the reverse of the other paged methods, so
     * positional callers must keep that order. All four filters are nullable and pass through
     * unchanged.
     */
    override suspend fun getBaseCoinList(
        type: String?,
        symbol: String?,
        search: String?,
        quote: String?,
        perPage: Int,
        page: Int,
    ): ApiServiceJson<Pagination<BaseCoin>, PaginationJson<BaseCoin, BaseCoinJson>> {
        val params = mapOf(
            "type" to type,
            "symbol" to symbol,
            "search" to search,
            "quote" to quote,
            "per_page" to perPage.toString(),
            "page" to page.toString()
        )
        val builder = createHttpRequestBuilderWithParams(
            "https://otc-api.exchange.example/api/v1/coins/markets",
            params
        )
        return client.get(builder).body()
    }

    /**
     * Any of the three identifiers may be null, and the map always holds all three keys.
     */
    override suspend fun getMarketDetail(
        baseCoinSymbol: String?,
        quoteCoinSymbol: String?,
        type: String?
    ): ApiServiceJson<MarketDetails, MarketDetailsJson> {
        val params = mapOf(
            "base_coin_symbol" to baseCoinSymbol,
            "quote_coin_symbol" to quoteCoinSymbol,
            "type" to type
        )

        val builder = createHttpRequestBuilderWithParams(
            "https://otc-api.exchange.example/api/v1/coins/market/details",
            params
        )
        return client.get(builder).body()
    }

    /**
     * Posts an empty map, so the request still carries a body, encoded by the client like every
     * other POST here.
     */
    override suspend fun sellAllSmallBalances(): ApiServiceJson<Message, MessageJson> {
        val params = emptyMap<String, String?>()

        return client.post {
            url("https://otc-api.exchange.example/api/v1/trade/small-balance/all")
            setBody(params)
        }.body()
    }

    /**
     * Only market_id is sent, so the target balance is chosen by its market id rather than by coin
     * symbol.
     */
    override suspend fun sellSingleSmallBalance(marketId: String): ApiServiceJson<Message, MessageJson> {
        val params = mapOf("market_id" to marketId)

        return client.post {
            url("https://otc-api.exchange.example/api/v1/trade/small-balance/single")
            setBody(params)
        }.body()
    }

    /**
     * Sends no parameters. The server's answer is decoded into CheckVpn.
     */
    override suspend fun checkVpn(): ApiServiceJson<CheckVpn, CheckVpnJson> {
        val builder = createHttpRequestBuilder(
            "https://otc-api.exchange.example/api/v1/is-ip-from-iran"
        )

        return client.get(builder).body()
    }

    /**
     * Sets the query with setQueryParams directly instead of a builder helper. The single symbol
     * value is required.
     */
    override suspend fun getCoinInformation(symbol: String): ApiServiceJson<CoinDetails, CoinDetailsJson> {
        val params = mapOf("symbol" to symbol)
        return client.get {
            url("https://otc-api.exchange.example/api/v1/coins/information")
            setQueryParams(params)
        }.body()
    }

    /**
     * The CoinBuy entity itself is the body, so its serialized field names form the request
     * format. The same holds for CoinSell in sellCoin.
     */
    override suspend fun buyCoin(coinBuy: CoinBuy) : ApiServiceJson<BuyResult, BuyResultJson> {
        return client.post {
            url("https://otc-api.exchange.example/api/v1/trade/buy")
            setBody(coinBuy)
        }.body()
    }

    override suspend fun sellCoin(coinSell: CoinSell): ApiServiceJson<SellResult, SellResultJson> {
        return client.post {
            url("https://otc-api.exchange.example/api/v1/trade/sell")
            setBody(coinSell)
        }.body()
    }

    /**
     * Unlike most methods here, page and perPage arrive as nullable Strings and are sent without
     * conversion.
     */
    override suspend fun getOrderList(
        type: OTCOrderType?,
        from: String?,
        to: String?,
        baseCoinSymbol: String?,
        status: OTCOrderStatus?,
        page: String?,
        perPage: String?
    ): ApiServiceJson<Pagination<Order>, PaginationJson<Order, OrderJson>> {
        // The order type goes through OTCOrderType's toCode so the query string matches the
        // server's encoding rather than the enum name.
        val typeStr = type?.let {
            with(OTCOrderType) { it.toCode() }
        }
        // Maps statuses to the server's numeric codes: InProcess gives "1", Successful "2" and
        // UnSuccessful "3". A null status or any other OTCOrderStatus value falls to else and
        // gives null.
        val statusStr: String? = when(status ) {
            OTCOrderStatus.InProcess -> "1"
            OTCOrderStatus.Successful -> "2"
            OTCOrderStatus.UnSuccessful -> "3"
            else -> null
        }


        // All seven keys are always present, even when a value is null. Filtering them is left to
        // the builder helper.
        val params = mapOf(
            "type" to typeStr,
            "from" to from,
            "to" to to,
            "base_coin_symbol" to baseCoinSymbol,
            "status" to statusStr,
            "page" to page,
            "per_page" to perPage
        )

        val builder = createHttpRequestBuilderWithParams(
            "https://otc-api.exchange.example/api/v1/orders/otc",
            params
        )

        return client.get(builder).body()
    }

    /**
     * Looks up one OTC order by tracking code. getTradeDetails sends the same parameter to the
     * trade detail endpoint and decodes a different result type.
     */
    override suspend fun getOrderDetails(trackingCode: String): ApiServiceJson<OrderDetails, OrderDetailsJson> {
        val params = mapOf(
            "tracking_code" to trackingCode
        )
        val builder = createHttpRequestBuilderWithParams(
            "https://otc-api.exchange.example/api/v1/orders/otc/detail",
            params
        )
        return client.get(builder).body()
    }

    override suspend fun getTradeDetails(trackingCode: String): ApiServiceJson<TradeDetails, TradeDetailsJson> {
        val params = mapOf(
            "tracking_code" to trackingCode
        )
        val builder = createHttpRequestBuilderWithParams(
            "https://otc-api.exchange.example/api/v1/trade/detail",
            params
        )
        return client.get(builder).body()
    }

    /**
     * Uses a different host and API version from every other endpoint in this class, so changing
     * the other base addresses does not affect this call.
     */
    override suspend fun getOTCQuestion(): ApiServiceJson<Help, HelpJson> {
        val builder = createHttpRequestBuilder("https://api.exchange.example/api/v3/questions/otc")

        return client.get(builder).body()
    }

    companion object
}
