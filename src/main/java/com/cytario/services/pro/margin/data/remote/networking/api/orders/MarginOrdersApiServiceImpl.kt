/*
 * Calls the margin-order endpoints of a remote API over an injected Ktor HttpClient: a filtered,
 * paged order list, one order's detail, and cancel, submit and take-profit/stop-loss updates. Each
 * method joins BASE_URL with a path constant, plus an order id where needed, and passes the URL to
 * getApiService or postApiService. Those helpers run the request and decode the body into
 * ApiServiceJson typed by a domain model and its JSON form. The class keeps no state besides the
 * client, so its methods can be called in any order.
 */
package com.cytario.services.pro.margin.data.remote.networking.api.orders

import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.EmptyResponseJson
import com.cytario.data.remote.PaginationJson
import com.cytario.services.pro.margin.data.remote.networking.model.orders.MarginOrderJson
import com.cytario.services.pro.margin.data.remote.networking.model.orders.orderDetail.MarginOrderDetailJson
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrder
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderDetail
import com.cytario.services.pro.margin.domain.entity.requests.CancelMarginOrderRequest
import com.cytario.services.pro.margin.domain.entity.requests.SubmitMarginOrderRequest
import com.cytario.services.pro.margin.domain.entity.requests.UpdateTPSLRequest
import io.ktor.client.HttpClient
import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.data.remote.service.ApiServiceJson
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import javax.inject.Inject

class MarginOrdersApiServiceImpl @Inject constructor(
    private val client: HttpClient
) : MarginOrdersApiService {

    private companion object {
        const val BASE_URL = "https://pro.exchange.example/api/"

        const val GET_MARGIN_ORDERS_PATH = "v3/margin/orders"
        /**
         * Same path as the list. The detail URL differs only by the appended id segment, and it is
         * fetched with GET.
         */
        const val GET_MARGIN_ORDER_DETAIL = "v3/margin/orders"
        const val CANCEL_MARGIN_ORDER_PATH = "v3/margin/orders/cancel"
        /**
         * Also the list path, but the id is appended and the request is a POST, so it does not
         * collide with the list or detail calls.
         */
        const val ADD_TP_SL_TO_MARGIN_ORDER_PATH = "v3/margin/orders"
        const val SUBMIT_MARGIN_ORDER_PATH = "v3/margin/orders/submit"
    }

    /**
     * Example: side "buy", symbol null, page 2, perPage 20 gives the query
     * side=buy&page=2&per_page=20. The key per_page is spelled differently from the Kotlin
     * parameter.
     */
    suspend fun getMarginOrdersList(
        side: String?,
        symbol: String?,
        from: String?,
        to: String?,
        type: String?,
        status: String?,
        page: Int,
        perPage: Int
    ) = client
        .getApiService<Pagination<MarginOrder>, PaginationJson<MarginOrder, MarginOrderJson>>("$BASE_URL$GET_MARGIN_ORDERS_PATH") {
            // Null filters are left out of the query; page and perPage are sent as their decimal
            // strings.
            addParams(
                "side" to side,
                "symbol" to symbol,
                "from" to from,
                "to" to to,
                "type" to type,
                "status" to status,
                "page" to page.toString(),
                "per_page" to perPage.toString(),
            )
        }

    /**
     * For id "42" the request goes to BASE_URL + "v3/margin/orders/42". The id is inserted into
     * the URL exactly as given.
     */
    suspend fun getMarginOrderDetail(id: String) = client
        .getApiService<MarginOrderDetail, MarginOrderDetailJson>("$BASE_URL$GET_MARGIN_ORDER_DETAIL/$id")

    suspend fun cancelMarginOrder(request: CancelMarginOrderRequest?) = client
        .postApiService<EmptyResponseDomainModel, EmptyResponseJson>("$BASE_URL$CANCEL_MARGIN_ORDER_PATH") {
            // The request object is handed to setBody as is, and the installed client turns it
            // into the body. The reply is read as an empty-response envelope.
            setBody(request)
        }

    suspend fun submitMarginOrder(request: SubmitMarginOrderRequest?) = client
        .postApiService<EmptyResponseDomainModel, EmptyResponseJson>("$BASE_URL$SUBMIT_MARGIN_ORDER_PATH") {
            setBody(request)
        }

    suspend fun updateTPSL(
        id: String,
        request: UpdateTPSLRequest?
    ) = client.postApiService<EmptyResponseDomainModel, EmptyResponseJson>("$BASE_URL$ADD_TP_SL_TO_MARGIN_ORDER_PATH/$id") {
        // Unlike cancel and submit, the target order is named by the id in the URL, and the body
        // carries only the new values.
        setBody(request)
    }
}

/** GET [url] and read the body as the service envelope of D. */
private suspend inline fun <reified D : BaseDomainModel, reified J : BaseJson<D>> HttpClient.getApiService(
    url: String,
    block: HttpRequestBuilder.() -> Unit = {}
): ApiServiceJson<D, J> = get(url, block).body()

/** POST [url] and read the body as the service envelope of D. */
private suspend inline fun <reified D : BaseDomainModel, reified J : BaseJson<D>> HttpClient.postApiService(
    url: String,
    block: HttpRequestBuilder.() -> Unit = {}
): ApiServiceJson<D, J> = post(url, block).body()

/** Adds each pair whose value is not null as a query parameter. */
private fun HttpRequestBuilder.addParams(vararg params: Pair<String, String?>) {
    // Ktor's parameter appends rather than replaces, so a key passed twice with non-null values is
    // sent twice.
    params.forEach { (key, value) -> value?.let { parameter(key, it) } }
}
