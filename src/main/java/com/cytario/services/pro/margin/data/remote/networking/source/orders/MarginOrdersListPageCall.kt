/*
 * Holds the filter arguments for one page of margin orders and sends them to the remote data
 * source's apiService when invoked. Because invoke is an operator, a lambda such as { call() }
 * matches the api parameter type that getMarginOrdersListApiDataResult expects.
 */
package com.cytario.services.pro.margin.data.remote.networking.source.orders

import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.PaginationJson
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.pro.margin.data.remote.networking.model.orders.MarginOrderJson
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrder

internal class MarginOrdersListPageCall(
    private val remoteDataSource: MarginOrdersRemoteDataSourceImpl,
    private val symbol: String,
    private val side: String,
    private val status: String,
    private val startTime: String,
    private val endTime: String,
    private val cursor: String,
    private val page: Int,
) {
    suspend operator fun invoke(): ApiServiceJson<Pagination<MarginOrder>, PaginationJson<MarginOrder, MarginOrderJson>> {
        // Page size is fixed here at 20: callers choose page and cursor but cannot change perPage.
        return remoteDataSource.apiService.getMarginOrdersList(
            symbol = symbol,
            side = side,
            status = status,
            startTime = startTime,
            endTime = endTime,
            cursor = cursor,
            page = page,
            perPage = 20,
        )
    }
}
