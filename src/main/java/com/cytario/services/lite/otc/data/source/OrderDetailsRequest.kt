/*
 * Returns a suspend lambda that captures orderId; the order details request runs only when the
 * lambda is invoked.
 */
package com.cytario.services.lite.otc.data.source

internal fun OTCRemoteDataSourceImpl.orderDetailsRequest(orderId:String) = suspend { apiService.getOrderDetails(orderId) }
