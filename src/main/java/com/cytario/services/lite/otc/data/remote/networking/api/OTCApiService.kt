/*
 * Declares the backend calls of the OTC feature as suspend functions, so each must run inside a
 * coroutine. Every call returns an ApiServiceJson typed by two things: a domain entity and the
 * JSON model it is read from. The paged calls pair Pagination of the entity with PaginationJson of
 * the entity and its model. Callers depend only on this interface, so they see the domain types
 * and the JSON types but no transport details.
 */
package com.cytario.services.lite.otc.data.remote.networking.api

import com.cytario.core.domain.model.BaseCoin
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.PaginationJson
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

internal interface OTCApiService {
    /**
     * Paged with required Int page and perPage; symbol, except and irtInclude may be null, and
     * irtInclude is an Int rather than a Boolean.
     */
    suspend fun getCoinList(
        symbol: String?,
        except: String?,
        irtInclude: Int?,
        page: Int,
        perPage: Int
    ): ApiServiceJson<Pagination<Coin>, PaginationJson<Coin, CoinJson>>

    /**
     * Takes no arguments and returns one FavoriteCoinList entity, not a page.
     */
    suspend fun getFavoriteCoinList(): ApiServiceJson<FavoriteCoinList, FavoriteCoinListJson>

    /**
     * Takes two independent Int counts and returns one combined entity rather than a page.
     */
    suspend fun getMostVolumeAndChangeCoinList(
        mostVolumeCount: Int,
        mostChangeCount: Int
    ): ApiServiceJson<MostVolumeAndChangeCoinList, MostVolumeAndChangeCoinListJson>

    suspend fun getQuotesCoinList(
    ): ApiServiceJson<QuotesMarketDetails, QuotesMarketDetailsJson>

    /**
     * market is the only required filter; the rest are nullable. favorites is a nullable Boolean,
     * so null and false are distinct values a caller can pass.
     */
    suspend fun getCoinPricing(
        market: String,
        search: String?,
        sortBy: String?,
        changes: String?,
        categoryId: String?,
        page: Int,
        perPage: Int,
        favorites: Boolean?,
    ): ApiServiceJson<Pagination<CoinPricing>, PaginationJson<CoinPricing, CoinPricingJson>>

    /**
     * amount is passed as a String, so this interface enforces no numeric type and callers must
     * supply the number as text.
     */
    suspend fun calculate(
        fromCoin: String,
        toCoin: String,
        amount: String
    ): ApiServiceJson<CalculatorResult, CalculatorResultJson>

    /**
     * Same coin and amount parameters as calculate plus a String type; unlike getOrderList, the
     * kind here is not an enum, so any string compiles.
     */
    suspend fun convert(
        type: String,
        fromCoin: String,
        toCoin: String,
        amount: String
    ): ApiServiceJson<ConvertResult, ConvertResultJson>

    /**
     * Keyed by symbol alone and returns a Message entity rather than the updated list.
     */
    suspend fun toggleCoinFavorite(symbol: String): ApiServiceJson<Message, MessageJson>

    /**
     * Paged with Int page and perPage after a nullable symbol filter.
     */
    suspend fun getSmallBalanceList(
        symbol: String?,
        page: Int,
        perPage: Int,
    ): ApiServiceJson<Pagination<SmallBalance>, PaginationJson<SmallBalance, SmallBalanceJson>>

    /**
     * Paged only, with no filters.
     */
    suspend fun getTicketOrders(
        page: Int,
        perPage: Int,
    ): ApiServiceJson<Pagination<TicketOrder>, PaginationJson<TicketOrder, TicketOrderJson>>

    /**
     * perPage comes before page here, the reverse of the other paged calls, so positional
     * arguments must follow this order; named arguments avoid swapping the two.
     */
    suspend fun getBaseCoinList(
        type: String?,
        symbol: String?,
        search: String?,
        quote: String?,
        perPage: Int,
        page: Int,
    ): ApiServiceJson<Pagination<BaseCoin>, PaginationJson<BaseCoin, BaseCoinJson>>

    /**
     * All three selectors are nullable, and the result is a single entity rather than a page.
     */
    suspend fun getMarketDetail(
        baseCoinSymbol: String?,
        quoteCoinSymbol: String?,
        type: String?
    ): ApiServiceJson<MarketDetails, MarketDetailsJson>

    /**
     * Takes no arguments and returns a Message entity.
     */
    suspend fun sellAllSmallBalances(): ApiServiceJson<Message, MessageJson>

    /**
     * Acts on one marketId and returns a Message entity.
     */
    suspend fun sellSingleSmallBalance(marketId: String): ApiServiceJson<Message, MessageJson>

    suspend fun checkVpn(): ApiServiceJson<CheckVpn, CheckVpnJson>

    suspend fun getCoinInformation(symbol: String): ApiServiceJson<CoinDetails, CoinDetailsJson>

    /**
     * Takes a single CoinBuy request entity rather than separate fields.
     */
    suspend fun buyCoin(coinBuy: CoinBuy) : ApiServiceJson<BuyResult, BuyResultJson>

    /**
     * Takes a single CoinSell request entity rather than separate fields.
     */
    suspend fun sellCoin(coinSell: CoinSell): ApiServiceJson<SellResult, SellResultJson>

    /**
     * type and status use the OTCOrderType and OTCOrderStatus enums, but page and perPage are
     * nullable Strings, unlike the Int paging elsewhere, so callers convert the numbers to text.
     * Every filter may be null.
     */
    suspend fun getOrderList(
        type: OTCOrderType?,
        from: String?,
        to: String?,
        baseCoinSymbol: String?,
        status: OTCOrderStatus?,
        page: String?,
        perPage: String?
    ): ApiServiceJson<Pagination<Order>, PaginationJson<Order, OrderJson>>

    /**
     * Looks up one order by its trackingCode string.
     */
    suspend fun getOrderDetails(trackingCode: String): ApiServiceJson<OrderDetails, OrderDetailsJson>

    /**
     * Uses the same trackingCode key as getOrderDetails but returns TradeDetails instead.
     */
    suspend fun getTradeDetails(trackingCode: String): ApiServiceJson<TradeDetails, TradeDetailsJson>

    /**
     * Takes no arguments and returns a single Help entity.
     */
    suspend fun getOTCQuestion(): ApiServiceJson<Help, HelpJson>
}
