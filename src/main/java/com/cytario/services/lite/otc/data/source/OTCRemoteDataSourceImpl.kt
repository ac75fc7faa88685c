/*
 * Fetches OTC data from the remote API and wraps each reply in a DataResult, checking for a
 * network connection before a request is sent. Most methods hand a service-call lambda, together
 * with networkConnectionUtil, to the shared getApiDataResult helper. The order list takes its own
 * path: OrderListRequest holds the filters and calls the service, and GetOrderListApiDataResult
 * checks the connection, runs that request and wraps the data in ApiSuccess. On any throwable it
 * hands a block to handleApiException that reads the error body of a ktor ResponseException into
 * an ApiError, and the outcome becomes a DataResult. GetQuotesCoinListError holds the same error
 * parsing as a standalone callable.
 */
package com.cytario.services.lite.otc.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.PaginationJson
import com.cytario.data.remote.getApiDataResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.services.lite.otc.data.remote.networking.api.OTCApiServiceImpl
import com.cytario.services.lite.otc.data.remote.networking.model.OrderJson
import com.cytario.services.lite.otc.domain.entity.BuyResult
import com.cytario.services.lite.otc.domain.entity.CoinBuy
import com.cytario.services.lite.otc.domain.entity.CoinSell
import com.cytario.services.lite.otc.domain.entity.OTCOrderStatus
import com.cytario.services.lite.otc.domain.entity.OTCOrderType
import com.cytario.core.domain.model.BaseCoin
import com.cytario.services.lite.otc.domain.entity.CalculatorResult
import com.cytario.services.lite.otc.domain.entity.CheckVpn
import com.cytario.services.lite.otc.domain.entity.Coin
import com.cytario.services.lite.otc.domain.entity.CoinDetails
import com.cytario.services.lite.otc.domain.entity.CoinPricing
import com.cytario.services.lite.otc.domain.entity.ConvertResult
import com.cytario.services.lite.otc.domain.entity.Help
import com.cytario.services.lite.otc.domain.entity.MarketDetails
import com.cytario.services.lite.otc.domain.entity.Message
import com.cytario.services.lite.otc.domain.entity.MostVolumeAndChangeCoinList
import com.cytario.services.lite.otc.domain.entity.Order
import com.cytario.services.lite.otc.domain.entity.OrderDetails
import com.cytario.services.lite.otc.domain.entity.QuotesMarketDetails
import com.cytario.services.lite.otc.domain.entity.SellResult
import com.cytario.services.lite.otc.domain.entity.SmallBalance
import com.cytario.services.lite.otc.domain.entity.TicketOrder
import com.cytario.services.lite.otc.domain.entity.TradeDetails
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.plugins.ResponseException
import io.ktor.util.reflect.TypeInfo
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject

/**
 * Holds the API service and the connectivity helper that every method here uses; apiService is
 * internal and is reached by OrderListRequest through its repository reference.
 */
class OTCRemoteDataSourceImpl @Inject constructor(
    internal val apiService: OTCApiServiceImpl,
    private val networkConnectionUtil: NetworkConnectionUtil
) {

    /**
     * Paging values are Strings here, unlike the Int paging of the other list calls, and perPage
     * defaults to "15". A fresh CoroutineScope over EmptyCoroutineContext is built on each call
     * and handed to the result wrapper.
     */
    suspend fun getOrderList(
        orderType: OTCOrderType?,
        startTime: String?,
        endTime: String?,
        keyword: String?,
        orderStatus: OTCOrderStatus?,
        page: String,
        perPage: String = "15"
    ): DataResult<Pagination<Order>> {
        // For example, page "2" with no perPage sends page "2" and perPage "15". startTime becomes
        // from, endTime becomes to, and keyword becomes baseCoinSymbol.
        return GetOrderListApiDataResult(
            api = OrderListRequest(
                repository = this,
                orderType = orderType,
                startTime = startTime,
                endTime = endTime,
                keyword = keyword,
                orderStatus = orderStatus,
                page = page,
                perPage = perPage
            ),
            networkConnectionUtil = networkConnectionUtil
        ).invoke(CoroutineScope(EmptyCoroutineContext))
    }

    /**
     * A suspend function object that captures one set of filters; each invoke sends a new service
     * request with those same values.
     */
    private class OrderListRequest(
        private val repository: OTCRemoteDataSourceImpl,
        private val orderType: OTCOrderType?,
        private val startTime: String?,
        private val endTime: String?,
        private val keyword: String?,
        private val orderStatus: OTCOrderStatus?,
        private val page: String,
        private val perPage: String
    ) : suspend () -> ApiServiceJson<Pagination<Order>, PaginationJson<Order, OrderJson>> {
        /**
         * keyword goes out as baseCoinSymbol, so the text filters on the base coin symbol.
         */
        override suspend fun invoke() = repository.apiService.getOrderList(
            type = orderType,
            from = startTime,
            to = endTime,
            baseCoinSymbol = keyword,
            status = orderStatus,
            page = page,
            perPage = perPage
        )
    }

    /**
     * Runs the order-list request and turns its outcome, either success or failure, into a
     * DataResult.
     */
    private class GetOrderListApiDataResult(
        private val api: suspend () -> ApiServiceJson<Pagination<Order>, PaginationJson<Order, OrderJson>>,
        private val networkConnectionUtil: NetworkConnectionUtil
    ) : suspend (CoroutineScope) -> DataResult<Pagination<Order>> {

        override suspend fun invoke(scope: CoroutineScope): DataResult<Pagination<Order>> {
            // Throwing NetworkConnectionException inside the try sends the offline case to the
            // same catch as a failed request, so both reach handleApiException.
            return try {
                // Check for connection before running Network call
                if (!networkConnectionUtil.isConnected()) {
                    throw NetworkConnectionException()
                }

                // Only result.data is kept; message is set to null, so a server message on a
                // successful reply does not reach the DataResult.
                val result = api()

                val dataResult = ApiResult.ApiSuccess(
                    data = result.data,
                    message = null
                )

                dataResult
            } catch (throwable: Throwable) {
                // The trailing block builds the ApiResult for a failed response. How other
                // throwables, such as the connection exception, are mapped is up to
                // handleApiException.
                throwable.handleApiException(networkConnectionUtil)
                {

                    val result = try {
                        // If the throwable is not a ResponseException, the cast throws and the
                        // inner catch returns ApiUnknownError.
                        val callResponse = (throwable as ResponseException)
                            .response.call
                        // If typeOf fails, kType is null and TypeInfo carries only the class.
                        val kType = try {
                            typeOf<ApiServiceJsonWithoutData>()
                        } catch (e: Throwable) {
                            null
                        }
                        val typeInfo = TypeInfo(
                            ApiServiceJsonWithoutData::class,
                            kType
                        )
                        // A missing body yields null, and casting null to the non-null type
                        // throws, which also ends in ApiUnknownError.
                        val baseResponse = callResponse.bodyNullable(typeInfo) as ApiServiceJsonWithoutData
                        val statusCode = baseResponse.statusCode
                        val error = baseResponse.error

                        // Errors are grouped by reason. For example, (amount, "too low"), (amount,
                        // null) and (coin, "bad") become Bit24Error(amount, ["too low", ""]) and
                        // Bit24Error(coin, ["bad"]). A null or empty list gives a null
                        // errorDetail.
                        val errorDetail = error?.errors
                            .takeIf { list -> list?.isNotEmpty() ?: false }
                            ?.groupBy { it.reason }
                            ?.map {
                                val message = it.value.map { errorDetail ->
                                    errorDetail.message ?: ""
                                }
                                Bit24Error(
                                    key = it.key,
                                    reasons = message
                                )
                            }

                        // A missing error or error message gives an empty string, never null.
                        val message = if (error?.message != null) {
                            error.message ?: ""
                        } else {
                            ""
                        }

                        // A 400 that carries field errors is reported as 422. A 400 without them
                        // stays 400, and a missing status becomes -1.
                        val errorStatusCode = if (statusCode == 400 &&
                            !errorDetail.isNullOrEmpty()) {
                            422
                        } else {
                            statusCode ?: -1
                        }

                        ApiResult.ApiError(
                            statusCode = errorStatusCode,
                            message = message,
                            code = error?.code,
                            errors = errorDetail
                        )

                    } catch (e: Exception) {
                        // Catches Exception only, so any parsing failure inside this block, such
                        // as a failed cast or body read, returns ApiUnknownError.
                        ApiResult.ApiUnknownError
                    }
                    result
                }
            }.toDataResult()
        }
    }

    /**
     * Maps a throwable to an ApiResult using the same steps as the order-list error block: it
     * reads the ResponseException body, groups errors by reason, turns 400 with details into 422,
     * and gives ApiUnknownError when parsing fails.
     */
    private class GetQuotesCoinListError(
        private val throwable: Throwable
    ) : suspend () -> ApiResult {

        override suspend fun invoke(): ApiResult = try {
            val callResponse = (throwable as ResponseException)
                .response.call
            // A null kType leaves TypeInfo with only the class.
            val kType = try {
                typeOf<ApiServiceJsonWithoutData>()
            } catch (e: Throwable) {
                null
            }
            val typeInfo = TypeInfo(
                ApiServiceJsonWithoutData::class,
                kType
            )
            val baseResponse = callResponse.bodyNullable(typeInfo) as ApiServiceJsonWithoutData
            val statusCode = baseResponse.statusCode
            val error = baseResponse.error

            // Produces null when the error list is null or empty; otherwise it gives one
            // Bit24Error per reason, with a null message stored as "".
            val errorDetail = error?.errors
                .takeIf { list -> list?.isNotEmpty() ?: false }
                ?.groupBy { it.reason }
                ?.map {
                    val message = it.value.map { errorDetail ->
                        errorDetail.message ?: ""
                    }
                    Bit24Error(
                        key = it.key,
                        reasons = message
                    )
                }

            val message = if (error?.message != null) {
                error.message ?: ""
            } else {
                ""
            }

            // For example, status 400 with one grouped error gives 422; status null gives -1.
            val errorStatusCode = if (statusCode == 400 && !errorDetail.isNullOrEmpty()) {
                422
            } else {
                statusCode ?: -1
            }
            ApiResult.ApiError(
                statusCode = errorStatusCode,
                message = message,
                code = error?.code,
                errors = errorDetail
            )

        } catch (e: Exception) {
            ApiResult.ApiUnknownError
        }
    }

    /**
     * The CoinBuy is sent as given. The request runs inside getApiDataResult, which receives
     * networkConnectionUtil together with the lambda.
     */
    suspend fun buyCoin(buy: CoinBuy): DataResult<BuyResult> {
        return getApiDataResult(networkConnectionUtil) { apiService.buyCoin(buy) }
    }

    /**
     * All three values are Strings and are passed by position, so fromCoin, toCoin and amount must
     * stay in the order the service expects.
     */
    suspend fun calculate(
        fromCoin: String,
        toCoin: String,
        amount: String
    ): DataResult<CalculatorResult> {
        return getApiDataResult(networkConnectionUtil) {
            apiService.calculate(fromCoin, toCoin, amount)
        }
    }

    /**
     * Takes no arguments; the CheckVpn reply is wrapped the same way as every getApiDataResult
     * call.
     */
    suspend fun checkVpn(): DataResult<CheckVpn> {
        return getApiDataResult(networkConnectionUtil) { apiService.checkVpn() }
    }

    suspend fun convert(
        type: String,
        fromCoin: String,
        toCoin: String,
        amount: String
    ): DataResult<ConvertResult> {
        return getApiDataResult(networkConnectionUtil) {
            // Arguments go by position, and type, fromCoin and toCoin are all Strings.
            // Reordering them here or in the service would still compile but would send a currency
            // where the order side belongs.
            apiService.convert(type, fromCoin, toCoin, amount)
        }
    }

    /**
     * The service takes perPage before page here, while getCoinList takes page before perPage.
     * Both are Ints, so swapping them would still compile.
     */
    suspend fun getBaseCoinList(
        type: String?,
        symbol: String?,
        search: String?,
        quote: String?,
        perPage: Int,
        page: Int
    ): DataResult<Pagination<BaseCoin>> {
        return getApiDataResult(networkConnectionUtil) {
            apiService.getBaseCoinList(type, symbol, search, quote, perPage, page)
        }
    }

    /**
     * The symbol is passed through unchanged to the coin information request.
     */
    suspend fun getCoinInformation(symbol: String): DataResult<CoinDetails> {
        return getApiDataResult(networkConnectionUtil) { apiService.getCoinInformation(symbol) }
    }

    suspend fun getCoinsList(
        symbol: String?,
        except: String?,
        irtInclude: Int?,
        page: Int,
        perPage: Int
    ): DataResult<Pagination<Coin>> {
        return getApiDataResult(networkConnectionUtil) {
            // irtInclude is nullable and is passed on unchanged, so a null reaches the service as
            // null rather than being replaced by a default.
            apiService.getCoinList(symbol, except, irtInclude, page, perPage)
        }
    }

    suspend fun getCoinPricing(
        market: String,
        search: String?,
        sortBy: String?,
        changes: String?,
        categoryId: String?,
        page: Int,
        perPage: Int,
        favorites: Boolean?
    ): DataResult<Pagination<CoinPricing>> {
        return getApiDataResult(networkConnectionUtil) {
            // favorites is a nullable Boolean and is passed on unchanged, so the service sees three
            // states: true, false and null.
            apiService.getCoinPricing(market, search, sortBy, changes, categoryId, page, perPage, favorites)
        }
    }

    /**
     * All three filters are nullable and are passed through unchanged, so a null reaches the
     * service as null.
     */
    suspend fun getMarketDetails(
        baseCoinSymbol: String?,
        quoteCoinSymbol: String?,
        type: String?
    ): DataResult<MarketDetails> {
        return getApiDataResult(networkConnectionUtil) {
            apiService.getMarketDetail(baseCoinSymbol, quoteCoinSymbol, type)
        }
    }

    /**
     * The home lists: the coins most traded and most changed, ten of each.
     */
    suspend fun getMostVolumeAndChangeCoinList(): DataResult<MostVolumeAndChangeCoinList> {
        return getApiDataResult(networkConnectionUtil) { apiService.getMostVolumeAndChangeCoinList(10, 10) }
    }

    suspend fun getOTCQuestions(): DataResult<Help> {
        return getApiDataResult(networkConnectionUtil) { apiService.getOTCQuestion() }
    }

    /**
     * The tracking code selects a single order. The trade details call below takes a tracking code
     * in the same way.
     */
    suspend fun getOrderDetails(trackingCode: String): DataResult<OrderDetails> {
        return getApiDataResult(networkConnectionUtil) { apiService.getOrderDetails(trackingCode) }
    }

    /**
     * Takes no parameters and returns the quote markets wrapped in a DataResult.
     */
    suspend fun getQuotesCoinList(): DataResult<QuotesMarketDetails> {
        return getApiDataResult(networkConnectionUtil) { apiService.getQuotesCoinList() }
    }

    /**
     * A null symbol is passed through as null; page and perPage go in that order.
     */
    suspend fun getSmallBalanceList(
        symbol: String?,
        page: Int,
        perPage: Int
    ): DataResult<Pagination<SmallBalance>> {
        return getApiDataResult(networkConnectionUtil) {
            apiService.getSmallBalanceList(symbol, page, perPage)
        }
    }

    /**
     * Ticket orders fifteen a page.
     */
    suspend fun getTicketOrders(page: Int): DataResult<Pagination<TicketOrder>> {
        // The page size 15 is fixed here, with no parameter to change it.
        return getApiDataResult(networkConnectionUtil) { apiService.getTicketOrders(page, 15) }
    }

    suspend fun getTradeDetails(trackingCode: String): DataResult<TradeDetails> {
        return getApiDataResult(networkConnectionUtil) { apiService.getTradeDetails(trackingCode) }
    }

    /**
     * Sends no symbol or market, so the request is not limited to one balance; the reply is a
     * Message.
     */
    suspend fun sellAllSmallBalances(): DataResult<Message> {
        return getApiDataResult(networkConnectionUtil) { apiService.sellAllSmallBalances() }
    }

    /**
     * The CoinSell is sent as given, matching buyCoin.
     */
    suspend fun sellCoin(sell: CoinSell): DataResult<SellResult> {
        return getApiDataResult(networkConnectionUtil) { apiService.sellCoin(sell) }
    }

    /**
     * Only the one marketId is sent, unlike sellAllSmallBalances.
     */
    suspend fun sellSingleSmallBalance(marketId: String): DataResult<Message> {
        return getApiDataResult(networkConnectionUtil) { apiService.sellSingleSmallBalance(marketId) }
    }

    /**
     * The Message result is passed back as the service returns it; nothing here turns it into a
     * favorite state.
     */
    suspend fun toggleCoinFavorite(symbol: String): DataResult<Message> {
        return getApiDataResult(networkConnectionUtil) { apiService.toggleCoinFavorite(symbol) }
    }
}
