/*
 * Requests one order's detail by id from apiService. The raw ApiServiceJson it returns has the
 * type the api lambda of fetchOrderDetailResult expects.
 */
package com.cytario.services.pro.orders.data.remote.source.spot

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.pro.orders.data.remote.networking.model.spotTradeHistory.detail.SpotOrderDetailJson
import com.cytario.services.pro.orders.domain.entity.spotHistory.detail.SpotOrderDetail

suspend fun SpotHistoryRemoteDataSourceImpl.requestOrderDetail(
    orderId: String,
): ApiServiceJson<SpotOrderDetail, SpotOrderDetailJson> {
    return apiService.getOrderDetails(orderId)
}
