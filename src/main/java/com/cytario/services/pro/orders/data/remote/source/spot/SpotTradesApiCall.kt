/*
 * Bundles the filters for one page of spot trade history (symbol, time range, order type, status,
 * page size and cursor) and, when invoked, passes them unchanged to the history endpoint on the
 * data source's API service, returning the raw wrapped response.
 */
package com.cytario.services.pro.orders.data.remote.source.spot

import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.PaginationJson
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.pro.orders.data.remote.networking.model.spotTradeHistory.SpotTradeItemJson
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotTradeItem

class SpotTradesApiCall(
    private val impl: SpotHistoryRemoteDataSourceImpl,
    private val symbol: String,
    private val startTime: String,
    private val endTime: String,
    private val orderType: String,
    private val pageSize: Int,
    private val cursor: String,
    private val status: String
) {
    suspend operator fun invoke(): ApiServiceJson<Pagination<SpotTradeItem>, PaginationJson<SpotTradeItem, SpotTradeItemJson>> {
        // Every argument is passed by position, so this order must match the order of the service
        // method's parameters.
        return this.impl.apiService.getSpotTradesHistory(symbol, this.startTime, this.endTime, this.orderType, this.pageSize, this.cursor, this.status)
    }
}
