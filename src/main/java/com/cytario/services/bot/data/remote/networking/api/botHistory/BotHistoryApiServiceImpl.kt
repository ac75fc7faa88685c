/*
 * Fetches paginated bot trade history over HTTP with an injected Ktor client, either across all
 * bots or for a single bot. Both calls issue a GET request on a shared base, add only the non-null
 * filters as query parameters, always append the page, and let Ktor decode the response body into
 * the declared pagination wrapper type. The interface it implements is empty, so callers must hold
 * the concrete class to use these methods.
 */
package com.cytario.services.bot.data.remote.networking.api.botHistory

import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.PaginationJson
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.bot.data.remote.networking.model.botHistory.BotTradeHistoryItemJson
import com.cytario.services.bot.domain.entity.botHistory.BotTradeHistoryItem
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import javax.inject.Inject

class BotHistoryApiServiceImpl @Inject constructor(
    private val client: HttpClient,
) : BotHistoryApiService {
    /**
     * Both endpoints share this base: the orders-history path is fixed here, while per-bot paths
     * are built at call time.
     */
    companion object {
        private const val BASE_URL = "https://trading-bots.example"
        // Bots
        private const val BOT_HISTORY_ORDERS_URL = "$BASE_URL/api/v1/bots/orders-history"
    }
    /**
     * Only page is required; every filter defaults to null and is then left out of the query, so
     * an all-default call asks for one page of unfiltered history.
     */
    suspend fun getBotsHistory(
        page: Int,
        startAt: Long? = null,
        endAt: Long? = null,
        list : String? = null,
        type : String? = null,
        strategy : String? = null,
        status : String? = null,
        market : String? = null,
    ): ApiServiceJson<Pagination<BotTradeHistoryItem>, PaginationJson<BotTradeHistoryItem, BotTradeHistoryItemJson>> {
        return client.get(BOT_HISTORY_ORDERS_URL) {
            if (list != null){
                parameter("list", list)
            }
            if (type != null){
                parameter("type",type)
            }
            if (strategy != null){
                parameter("strategy",strategy)
            }
            if (status != null){
                parameter("status",status)
            }
            if (market != null){
                parameter("market",market)
            }
            // Timestamps are sent as decimal text; nothing here checks that startAt comes before
            // endAt.
            if (startAt != null) {
                parameter("start_at", startAt.toString())
            }
            if (endAt != null) {
                parameter("end_at", endAt.toString())
            }
            // Added last and unconditionally, so page is present on every request.
            parameter("page", page)
        }.body()
    }
    /**
     * Unlike getBotsHistory, this call takes no strategy or market filter; page and botId come
     * after the defaulted filters, so callers pass them by name.
     */
    suspend fun getBotOrders(
        list: String? = null,
        type: String? = null,
        status: String? = null,
        startAt: Long? = null,
        endAt: Long? = null,
        page: Int,
        botId: String,
    ): ApiServiceJson<Pagination<BotTradeHistoryItem>, PaginationJson<BotTradeHistoryItem, BotTradeHistoryItemJson>> {
        // For page = 2, botId = "7" and status = "filled", this requests
        // /api/v1/bots/7/orders?status=filled&page=2.
        return client.get("$BASE_URL/api/v1/bots/$botId/orders") {
            if (list != null){
                parameter("list", list)
            }
            if (type != null) {
                parameter("type", type)
            }
            if (status != null) {
                parameter("status", status)
            }
            if (startAt != null) {
                parameter("start_at", startAt.toString())
            }
            if (endAt != null) {
                parameter("end_at", endAt.toString())
            }
            parameter("page", page)
        }.body()
    }
}
