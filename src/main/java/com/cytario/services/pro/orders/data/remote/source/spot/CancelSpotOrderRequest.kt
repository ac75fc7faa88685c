/*
 * Sends the cancel request for one order id through the data source's apiService.
 */
package com.cytario.services.pro.orders.data.remote.source.spot

internal suspend fun cancelSpotOrderRequest(
    dataSource: SpotHistoryRemoteDataSourceImpl,
    orderId: String,
) = dataSource.apiService.cancelSpotOrder(orderId)
