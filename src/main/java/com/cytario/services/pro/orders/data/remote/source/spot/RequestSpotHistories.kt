/*
 * Requests one page of spot order history with optional filters. The response has the type the api
 * lambda of fetchSpotHistoriesResult expects.
 */
package com.cytario.services.pro.orders.data.remote.source.spot

import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.PaginationJson
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.pro.orders.data.remote.networking.model.spotTradeHistory.SpotHistoryItemJson
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotOpenOrderItem

/**
 * Thin wrapper over apiService.getProTradesHistory; all filters are passed through by the same
 * name.
 */
suspend fun SpotHistoryRemoteDataSourceImpl.requestSpotHistories(
    symbol: String?,
    status: String?,
    side: String?,
    type: String?,
    page: Int,
    from: String?,
    to: String?
): ApiServiceJson<
        Pagination<SpotOpenOrderItem>,
        PaginationJson<SpotOpenOrderItem, SpotHistoryItemJson>
        > {
    // Named arguments keep each filter bound to its same-named parameter whatever order the
    // apiService signature uses, and null filters are forwarded unchanged.
    return apiService.getProTradesHistory(
        symbol = symbol,
        status = status,
        side = side,
        type = type,
        page = page,
        from = from,
        to = to
    )
}
