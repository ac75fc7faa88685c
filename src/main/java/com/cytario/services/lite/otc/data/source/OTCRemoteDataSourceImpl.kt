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
import com.cytario.services.lite.otc.domain.entity.Order
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.plugins.ResponseException
import io.ktor.util.reflect.TypeInfo
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject

class OTCRemoteDataSourceImpl @Inject constructor(
    internal val apiService: OTCApiServiceImpl,
    private val networkConnectionUtil: NetworkConnectionUtil
) {

    suspend fun getOrderList(
        orderType: OTCOrderType,
        startTime: String,
        endTime: String,
        keyword: String,
        orderStatus: OTCOrderStatus,
        orderNo: String
    ): DataResult<Pagination<Order>> {
        // Each call runs in a fresh scope with an empty context, so it is tied to no caller
        // lifecycle and inherits no dispatcher.
        return GetOrderListApiDataResult(
            api = OrderListRequest(
                repository = this,
                orderType = orderType,
                startTime = startTime,
                endTime = endTime,
                keyword = keyword,
                orderStatus = orderStatus,
                orderNo = orderNo
            ),
            networkConnectionUtil = networkConnectionUtil
        ).invoke(CoroutineScope(EmptyCoroutineContext))
    }

    /**
     * Captures all filter arguments so the request can be passed around as a parameterless suspend
     * function.
     */
    private class OrderListRequest(
        private val repository: OTCRemoteDataSourceImpl,
        private val orderType: OTCOrderType,
        private val startTime: String,
        private val endTime: String,
        private val keyword: String,
        private val orderStatus: OTCOrderStatus,
        private val orderNo: String
    ) : suspend () -> ApiServiceJson<Pagination<Order>, PaginationJson<Order, OrderJson>> {
        /**
         * The page size is fixed at 15 items per request.
         */
        override suspend fun invoke() = repository.apiService.getOrderList(
            orderType = orderType,
            startTime = startTime,
            endTime = endTime,
            keyword = keyword,
            orderStatus = orderStatus,
            orderNo = orderNo,
            pageSize = "15"
        )
    }

    /**
     * Wraps a request with a connectivity check and maps both success and failure into a
     * DataResult; it never throws.
     */
    private class GetOrderListApiDataResult(
        private val api: suspend () -> ApiServiceJson<Pagination<Order>, PaginationJson<Order, OrderJson>>,
        private val networkConnectionUtil: NetworkConnectionUtil
    ) : suspend (CoroutineScope) -> DataResult<Pagination<Order>> {

        override suspend fun invoke(scope: CoroutineScope): DataResult<Pagination<Order>> {
            return try {
                // Check for connection before running Network call
                if (!networkConnectionUtil.isConnected()) {
                    throw NetworkConnectionException()
                }

                val result = api()

                // Only the data field of the wrapper is kept; the success result carries no status
                // message.
                val dataResult = ApiResult.ApiSuccess(
                    data = result.data,
                    null
                )

                dataResult
            } catch (throwable: Throwable) {
                throwable.handleApiException(networkConnectionUtil)
                {

                    // Any failure while reading the error body, including a throwable that is not
                    // a ResponseException or a body of another shape, falls back to
                    // ApiUnknownError instead of escaping the handler.
                    val result = try {
                        val callResponse = (throwable as ResponseException)
                            .response.call
                        // If the reflected type cannot be built, TypeInfo is created with only the
                        // class and a null type.
                        val kType = try {
                            typeOf<ApiServiceJsonWithoutData>()
                        } catch (e: Throwable) {
                            null
                        }
                        val typeInfo = TypeInfo(
                            ApiServiceJsonWithoutData::class,
                            kType
                        )
                        // The failed response body is parsed as the data-less wrapper because
                        // error payloads carry only status and error fields.
                        val baseResponse = callResponse.bodyNullable(typeInfo) as ApiServiceJsonWithoutData
                        val statusCode = baseResponse.statusCode
                        val error = baseResponse.error

                        // Details are grouped by reason so each Bit24Error holds every message for
                        // one reason; an empty or absent list yields null rather than an empty
                        // list, and a null message becomes an empty string.
                        val errorDetail = error?.errors
                            .takeIf { list -> list?.isNotEmpty() ?: false }
                            ?.groupBy { it.reason }
                            ?.map {
                                val message = it.value.map { errorDetail ->
                                    errorDetail.message ?: ""
                                }
                                Bit24Error(
                                    reason = it.key,
                                    message = message
                                )
                            }

                        val message = if (error?.message != null) {
                            error.message ?: ""
                        } else {
                            ""
                        }

                        // A 400 that carries field-level error details is reported as 422, so
                        // callers can tell validation failures from other bad requests; with no
                        // details the server code passes through, and a missing code becomes -1.
                        val errorStatusCode = if (statusCode == 400 &&
                            !errorDetail.isNullOrEmpty()) {
                            422
                        } else {
                            statusCode ?: -1
                        }

                        ApiResult.ApiError(
                            statusCode = errorStatusCode,
                            statusMessage = message,
                            errorCode = error?.code,
                            errorDetail = errorDetail
                        )

                    } catch (e: Exception) {
                        ApiResult.ApiUnknownError
                    }
                    result
                }
            }.toDataResult()
        }
    }

    /**
     * Builds the same ApiError from a failed response as the order list handler, using the same
     * 400 to 422 rule and the same unknown-error fallback.
     */
    private class GetQuotesCoinListError(
        private val throwable: Throwable
    ) : suspend () -> ApiResult {

        override suspend fun invoke(): ApiResult = try {
            val callResponse = (throwable as ResponseException)
                .response.call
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

            val errorDetail = error?.errors
                .takeIf { list -> list?.isNotEmpty() ?: false }
                ?.groupBy { it.reason }
                ?.map {
                    val message = it.value.map { errorDetail ->
                        errorDetail.message ?: ""
                    }
                    Bit24Error(
                        reason = it.key,
                        message = message
                    )
                }

            val message = if (error?.message != null) {
                error.message ?: ""
            } else {
                ""
            }

            val errorStatusCode = if (statusCode == 400 && !errorDetail.isNullOrEmpty()) {
                422
            } else {
                statusCode ?: -1
            }
            ApiResult.ApiError(
                statusCode = errorStatusCode,
                statusMessage = message,
                errorCode = error?.code,
                errorDetail = errorDetail
            )

        } catch (e: Exception) {
            ApiResult.ApiUnknownError
        }
    }

    /**
     * Each method is a single getApiDataResult call with the same networkConnectionUtil. It does
     * no mapping of its own, so any change to error handling belongs in that helper, not here.
     */
    suspend fun buyCoin(buy: CoinBuy): DataResult<BuyResult> {
        // A buy returns BuyResult, while the sell paths below return CoinExchangeResultModel, so
        // callers cannot treat both sides with one result type.
        return getApiDataResult(networkConnectionUtil) { apiService.buyCoin(buy) }
    }

    suspend fun calculate(
        amount: String,
        fromCurrency: String,
        toCurrency: String
    ): DataResult<CoinExchangeCalculationModel> {
        return getApiDataResult(networkConnectionUtil) {
            // amount stays a String all the way through; nothing here parses or rounds it, so its
            // format is passed on exactly as the caller built it.
            apiService.calculate(
                amount, fromCurrency, toCurrency
            )
        }
    }

    suspend fun checkVpn(): DataResult<CheckVpnModel> {
        return getApiDataResult(networkConnectionUtil) { apiService.checkVpn() }
    }

    suspend fun convert(
        amount: String,
        fromCurrency: String,
        quoteId: String,
        toCurrency: String
    ): DataResult<ConvertResultModel> {
        return getApiDataResult(networkConnectionUtil) {
            // Arguments go by position, and fromCurrency, quoteId and toCurrency are all Strings.
            // Reordering them here or in the service would still compile but would send a currency
            // where the quote id belongs.
            apiService.convert(
                amount,
                fromCurrency,
                quoteId,
                toCurrency
            )
        }
    }

    suspend fun getBaseCoinList(
        query: String,
        language: String,
        sortField: String,
        sortDirection: String,
        page: Int,
        size: Int
    ): DataResult<List<BaseCoinListModel>> {
        return getApiDataResult(networkConnectionUtil) {
            apiService.getBaseCoinList(
                query,
                language,
                sortField,
                sortDirection,
                page,
                size
            )
        }
    }

    suspend fun getCoinInformation(language: String): DataResult<CoinInfoModel> {
        return getApiDataResult(networkConnectionUtil) { apiService.getCoinInformation(language) }
    }

    suspend fun getCoinList(
        includeWell: String,
        language: String,
        categoryId: Int?,
        page: Int,
        pageSize: Int
    ): DataResult<List<CoinListModel>> {
        return getApiDataResult(networkConnectionUtil) {
            // categoryId is nullable and is passed on unchanged, so a null reaches the service as
            // null rather than being replaced by a default.
            apiService.getCoinList(
                includeWell,
                language,
                categoryId,
                page,
                pageSize
            )
        }
    }

    suspend fun getCoinPricing(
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
            apiService.getCoinPricing(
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

    suspend fun getMarketDetail(
        language:String,
        market: String,
        unit: String
    ): DataResult<MarketDetailModel> {
        return getApiDataResult(networkConnectionUtil) {
            apiService.getMarketDetail(
                language,
                market,
                unit
            )
        }
    }

    suspend fun getMostVolumeAndChangeCoinList(): DataResult<List<MarketListModel>> {
        return getApiDataResult(networkConnectionUtil) { apiService.getMostVolumeAndChangeCoinList() }
    }

    suspend fun getOTCQuestion(): DataResult<List<OTCQuestionModel>> {
        return getApiDataResult(networkConnectionUtil) { apiService.getOTCQuestion() }
    }

    suspend fun getOrderDetails(orderId: String): DataResult<OTCOrdersModel> {
        return getApiDataResult(networkConnectionUtil) { apiService.getOrderDetails(orderId) }
    }

    suspend fun getQuotesCoinList(): DataResult<List<QuoteCoinCurrenciesModel>> {
        return getApiDataResult(networkConnectionUtil) { apiService.getQuotesCoinList() }
    }

    suspend fun getSmallBalanceList(
        name: String,
        priceGreaterThan: Int,
        priceLessThan: Int
    ): DataResult<SmallBalanceList> {
        return getApiDataResult(networkConnectionUtil) {
            // priceGreaterThan and priceLessThan are passed as given. Nothing here checks that the
            // lower bound is below the upper one.
            apiService.getSmallBalanceList(
                name,
                priceGreaterThan,
                priceLessThan
            )
        }
    }

    suspend fun getTicketOrders(coinPairCode: Int): DataResult<List<List<TicketOrdersModel>>> {
        // The result is a list of lists. The inner grouping comes from the service unchanged and
        // is not flattened here.
        return getApiDataResult(networkConnectionUtil) { apiService.getTicketOrders(coinPairCode) }
    }

    suspend fun getTradeDetails(orderId: String): DataResult<CoinExchangeResultModel> {
        return getApiDataResult(networkConnectionUtil) { apiService.getTradeDetails(orderId) }
    }

    suspend fun sellAllSmallBalances(): DataResult<CoinExchangeResultModel> {
        return getApiDataResult(networkConnectionUtil) { apiService.sellAllSmallBalances() }
    }

    suspend fun sellCoin(sell: CoinSell): DataResult<CoinExchangeResultModel> {
        return getApiDataResult(networkConnectionUtil) { apiService.sellCoin(sell) }
    }

    suspend fun sellSingleSmallBalance(currency: String): DataResult<CoinExchangeResultModel> {
        return getApiDataResult(networkConnectionUtil) { apiService.sellSingleSmallBalance(currency) }
    }

    /**
     * The String result is passed back as the service returns it; nothing here turns it into a
     * favorite state.
     */
    suspend fun toggleCoinFavorite(favorite: String): DataResult<String> {
        return getApiDataResult(networkConnectionUtil) { apiService.toggleCoinFavorite(favorite) }
    }
}
