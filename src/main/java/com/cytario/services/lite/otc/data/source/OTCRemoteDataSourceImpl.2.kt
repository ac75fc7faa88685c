package com.cytario.services.lite.otc.data.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.getApiDataResult
import com.cytario.services.lite.otc.data.remote.networking.api.OTCApiServiceImpl
import com.cytario.services.lite.otc.domain.entity.BuyResult
import com.cytario.services.lite.otc.domain.entity.CoinBuy
import com.cytario.services.lite.otc.domain.entity.CoinSell
import com.cytario.services.lite.otc.domain.entity.OTCOrderStatus
import com.cytario.services.lite.otc.domain.entity.OTCOrderType
import com.cytario.util.common.network.NetworkConnectionUtil

// Every call checks the connection and runs on the IO dispatcher inside getApiDataResult.
internal class OTCRemoteDataSourceImpl(
    private val otcApiService: OTCApiServiceImpl,
    private val networkConnectionUtil: NetworkConnectionUtil,
) : OTCRemoteDataSource {
    /**
     * Each method is a single getApiDataResult call with the same networkConnectionUtil. It does
     * no mapping of its own, so any change to error handling belongs in that helper, not here.
     */
    override suspend fun buyCoin(buy: CoinBuy): DataResult<BuyResult> {
        // A buy returns BuyResult, while the sell paths below return CoinExchangeResultModel, so
        // callers cannot treat both sides with one result type.
        return getApiDataResult(networkConnectionUtil) { otcApiService.buyCoin(buy) }
    }

    override suspend fun calculate(
        amount: String,
        fromCurrency: String,
        toCurrency: String
    ): DataResult<CoinExchangeCalculationModel> {
        return getApiDataResult(networkConnectionUtil) {
            // amount stays a String all the way through; nothing here parses or rounds it, so its
            // format is passed on exactly as the caller built it.
            otcApiService.calculate(
                amount, fromCurrency, toCurrency
            )
        }
    }

    override suspend fun checkVpn(): DataResult<CheckVpnModel> {
        return getApiDataResult(networkConnectionUtil) { otcApiService.checkVpn() }
    }

    override suspend fun convert(
        amount: String,
        fromCurrency: String,
        quoteId: String,
        toCurrency: String
    ): DataResult<ConvertResultModel> {
        return getApiDataResult(networkConnectionUtil) {
            // Arguments go by position, and fromCurrency, quoteId and toCurrency are all Strings.
            // Reordering them here or in the service would still compile but would send a currency
            // where the quote id belongs.
            otcApiService.convert(
                amount,
                fromCurrency,
                quoteId,
                toCurrency
            )
        }
    }

    override suspend fun getBaseCoinList(
        query: String,
        language: String,
        sortField: String,
        sortDirection: String,
        page: Int,
        size: Int
    ): DataResult<List<BaseCoinListModel>> {
        return getApiDataResult(networkConnectionUtil) {
            otcApiService.getBaseCoinList(
                query,
                language,
                sortField,
                sortDirection,
                page,
                size
            )
        }
    }

    override suspend fun getCoinInformation(language: String): DataResult<CoinInfoModel> {
        return getApiDataResult(networkConnectionUtil) { otcApiService.getCoinInformation(language) }
    }

    override suspend fun getCoinList(
        includeWell: String,
        language: String,
        categoryId: Int?,
        page: Int,
        pageSize: Int
    ): DataResult<List<CoinListModel>> {
        return getApiDataResult(networkConnectionUtil) {
            // categoryId is nullable and is passed on unchanged, so a null reaches the service as
            // null rather than being replaced by a default.
            otcApiService.getCoinList(
                includeWell,
                language,
                categoryId,
                page,
                pageSize
            )
        }
    }

    override suspend fun getCoinPricing(
        site: String,
        sortField: String,
        sortDirection: String,
        quoteCurrency: String,
        search: String,
        pageSize: Int,
        favorite: Boolean?
    ): DataResult<List<CoinPricingModel>> {
        return getApiDataResult(networkConnectionUtil) {
            // favorite is a nullable Boolean and is passed on unchanged, so the service sees three
            // states: true, false and null.
            otcApiService.getCoinPricing(
                site,
                sortField,
                sortDirection,
                quoteCurrency,
                search,
                pageSize,
                favorite
            )
        }
    }

    override suspend fun getMarketDetail(
        language:String,
        market: String,
        unit: String
    ): DataResult<MarketDetailModel> {
        return getApiDataResult(networkConnectionUtil) {
            otcApiService.getMarketDetail(
                language,
                market,
                unit
            )
        }
    }

    override suspend fun getMostVolumeAndChangeCoinList(): DataResult<List<MarketListModel>> {
        return getApiDataResult(networkConnectionUtil) { otcApiService.getMostVolumeAndChangeCoinList() }
    }

    override suspend fun getOTCQuestion(): DataResult<List<OTCQuestionModel>> {
        return getApiDataResult(networkConnectionUtil) { otcApiService.getOTCQuestion() }
    }

    override suspend fun getOrderDetails(orderId: String): DataResult<OTCOrdersModel> {
        return getApiDataResult(networkConnectionUtil) { otcApiService.getOrderDetails(orderId) }
    }

    override suspend fun getOrderList(
        orderType: OTCOrderType,
        startTime: String,
        endTime: String,
        keyword: String,
        orderStatus: OTCOrderStatus,
        orderNo: String
    ): DataResult<List<OTCOrdersModel>> {
        return getApiDataResult(networkConnectionUtil) {
            // Five of these six arguments are plain Strings passed by position (startTime,
            // endTime, keyword, orderNo among them). Swapping two of them would compile and
            // quietly change the query.
            otcApiService.getOrderList(
                orderType,
                startTime,
                endTime,
                keyword,
                orderStatus,
                orderNo
            )
        }
    }

    override suspend fun getQuotesCoinList(): DataResult<List<QuoteCoinCurrenciesModel>> {
        return getApiDataResult(networkConnectionUtil) { otcApiService.getQuotesCoinList() }
    }

    override suspend fun getSmallBalanceList(
        name: String,
        priceGreaterThan: Int,
        priceLessThan: Int
    ): DataResult<SmallBalanceList> {
        return getApiDataResult(networkConnectionUtil) {
            // priceGreaterThan and priceLessThan are passed as given. Nothing here checks that the
            // lower bound is below the upper one.
            otcApiService.getSmallBalanceList(
                name,
                priceGreaterThan,
                priceLessThan
            )
        }
    }

    override suspend fun getTicketOrders(coinPairCode: Int): DataResult<List<List<TicketOrdersModel>>> {
        // The result is a list of lists. The inner grouping comes from the service unchanged and
        // is not flattened here.
        return getApiDataResult(networkConnectionUtil) { otcApiService.getTicketOrders(coinPairCode) }
    }

    override suspend fun getTradeDetails(orderId: String): DataResult<CoinExchangeResultModel> {
        return getApiDataResult(networkConnectionUtil) { otcApiService.getTradeDetails(orderId) }
    }

    override suspend fun sellAllSmallBalances(): DataResult<CoinExchangeResultModel> {
        return getApiDataResult(networkConnectionUtil) { otcApiService.sellAllSmallBalances() }
    }

    override suspend fun sellCoin(sell: CoinSell): DataResult<CoinExchangeResultModel> {
        return getApiDataResult(networkConnectionUtil) { otcApiService.sellCoin(sell) }
    }

    override suspend fun sellSingleSmallBalance(currency: String): DataResult<CoinExchangeResultModel> {
        return getApiDataResult(networkConnectionUtil) { otcApiService.sellSingleSmallBalance(currency) }
    }

    /**
     * The String result is passed back as the service returns it; nothing here turns it into a
     * favorite state.
     */
    override suspend fun toggleCoinFavorite(favorite: String): DataResult<String> {
        return getApiDataResult(networkConnectionUtil) { otcApiService.toggleCoinFavorite(favorite) }
    }
}
