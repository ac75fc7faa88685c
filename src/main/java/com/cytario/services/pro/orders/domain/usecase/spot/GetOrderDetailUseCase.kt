/*
 * Fetches one order's detail by id from the remote data source held by the injected repository
 * implementation, wrapped in getDataResultFlow.
 */
package com.cytario.services.pro.orders.domain.usecase.spot

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.pro.orders.data.repository.repository.SpotHistoryRepositoryImpl
import javax.inject.Inject

class GetOrderDetailUseCase @Inject constructor(
    val repository: SpotHistoryRepositoryImpl
) {
    operator fun invoke(orderId: String) = getDataResultFlow {
        repository.remoteDataSource.getOrderDetail(orderId)
    }
}
