/*
 * Talks to the exchange's v3 trades and orders endpoints through one injected Ktor HttpClient. It
 * offers two paged GET listings, one GET of a single order by id, and two POST cancellations. Each
 * method builds its request and then decodes the reply with body() into an ApiServiceJson typed by
 * both the domain model and the JSON model, so the client's own decoding setup decides how the
 * conversion happens. The methods share no state beyond the client and the companion constants,
 * and they can be called in any order.
 */
package com.cytario.services.pro.orders.data.remote.networking.api.spot

import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.EmptyResponseJson
import com.cytario.data.remote.PaginationJson
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.pro.orders.data.remote.networking.model.spotTradeHistory.CancelOrderByTypeRequestJson
import com.cytario.services.pro.orders.data.remote.networking.model.spotTradeHistory.CancelOrderRequestJson
import com.cytario.services.pro.orders.data.remote.networking.model.spotTradeHistory.SpotHistoryItemJson
import com.cytario.services.pro.orders.data.remote.networking.model.spotTradeHistory.SpotTradeItemJson
import com.cytario.services.pro.orders.data.remote.networking.model.spotTradeHistory.detail.SpotOrderDetailJson
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotOpenOrderItem
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotTradeItem
import com.cytario.services.pro.orders.domain.entity.spotHistory.detail.SpotOrderDetail
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import javax.inject.Inject

/**
 * The constructor is internal and injected, so instances come from the dependency graph rather
 * than being built by callers.
 */
class SpotHistoryApiServiceImpl @Inject internal constructor(private val client: HttpClient) :
    SpotHistoryApiService {

    /**
     * Get All SpotTrades
     * GET: api/v3/trades
     */
    override suspend fun getSpotTradesHistory(
        symbol: String?,
        status: String?,
        side: String?,
        type: String?,
        page: Int,
        from: String?,
        to: String?
    ): ApiServiceJson<Pagination<SpotTradeItem>,
        PaginationJson<SpotTradeItem, SpotTradeItemJson>> =
        client.get(
            "https://pro.exchange.example/api/v3/trades"
        ) {
            // Each filter is added only when it is non-null, so a null filter is left out of the
            // query string entirely instead of being sent as an empty value.
            symbol?.let { parameter(KEY_SYMBOL, it) }
            status?.let { parameter(KEY_STATUS, it) }
            side?.let { parameter(KEY_SIDE, it) }
            type?.let { parameter(KEY_TYPE, it) }
            from?.let { parameter(KEY_FROM, it) }
            to?.let { parameter(KEY_TO, it) }
            // The page number is always sent because it is a non-null Int; for example, symbol "X"
            // with page 2 and no other filters gives ?symbol=X&page=2.
            parameter(KEY_PAGE, page)
        }.body()

    /**
     * Get All SpotHistories
     * GET: api/v3/orders
     */
    override suspend fun getProTradesHistory(
        symbol: String?,
        status: String?,
        side: String?,
        type: String?,
        page: Int,
        from: String?,
        to: String?
    ): ApiServiceJson<Pagination<SpotOpenOrderItem>,
        PaginationJson<SpotOpenOrderItem, SpotHistoryItemJson>> =
        client.get(
            "https://pro.exchange.example/api/v3/orders"
        ) {
            // This uses the same optional-filter scheme as the trades listing, but it calls the
            // orders endpoint and decodes the results as open-order items.
            symbol?.let { parameter(KEY_SYMBOL, it) }
            status?.let { parameter(KEY_STATUS, it) }
            side?.let { parameter(KEY_SIDE, it) }
            type?.let { parameter(KEY_TYPE, it) }
            from?.let { parameter(KEY_FROM, it) }
            to?.let { parameter(KEY_TO, it) }
            parameter(KEY_PAGE, page)
        }.body()

    /**
     * Get SpotTrade Details
     * GET: api/v3/orders/{orderId}
     */
    override suspend fun getOrderDetails(
        orderId: String
    ): ApiServiceJson<SpotOrderDetail, SpotOrderDetailJson> =
        client.get(ORDERS + orderId) {}
            .body()

    /**
     * Cancel Open Single Order By Id
     * POST: api/v3/orders/cancel
     */
    override suspend fun cancelSpotOrder(
        orderId: String
    ): ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson> =
        client.post(
            "https://pro.exchange.example/api/v3/orders/cancel"
        ) {
            // The id is wrapped in a CancelOrderRequestJson, and how that object is encoded is
            // left to the client's configuration.
            setBody(CancelOrderRequestJson(orderId))
        }.body()

    /**
     * Cancel Open Orders
     * POST: api/v3/orders/cancel
     */
    override suspend fun cancelOrdersByType(
        type: String?
    ): ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson> =
        client.post(
            "https://pro.exchange.example/api/v3/orders/cancel"
        ) {
            // When type is null, setBody is never called, so the POST goes to the same cancel
            // endpoint as the single-order cancel but carries no body.
            type?.let {
                setBody(CancelOrderByTypeRequestJson(it))
            }
        }.body()

    companion object {
        // The trailing slash lets getOrderDetails append the id directly; for example, "abc"
        // becomes .../api/v3/orders/abc.
        private const val ORDERS = "https://pro.exchange.example/api/v3/orders/"
        private const val KEY_SYMBOL = "symbol"
        private const val KEY_STATUS = "status"
        private const val KEY_SIDE = "side"
        private const val KEY_TYPE = "type"
        private const val KEY_FROM = "from"
        private const val KEY_TO = "to"
        private const val KEY_PAGE = "page"
    }
}
