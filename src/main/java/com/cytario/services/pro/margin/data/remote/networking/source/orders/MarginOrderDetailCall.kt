/*
 * Wraps one margin order detail request as a callable object bound to a single order id.
 */
package com.cytario.services.pro.margin.data.remote.networking.source.orders

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.pro.margin.data.remote.networking.model.orders.orderDetail.MarginOrderDetailJson
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderDetail

internal class MarginOrderDetailCall(
    private val dataSource: MarginOrdersRemoteDataSourceImpl,
    private val orderId: String
) {
    /**
     * Each call goes through the data source's API service with the same stored order id.
     */
    suspend operator fun invoke(): ApiServiceJson<MarginOrderDetail, MarginOrderDetailJson> {
        return dataSource.apiService.getMarginOrderDetail(orderId)
    }
}
