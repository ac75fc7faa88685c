package com.cytario.services.pro.orders.domain.usecase.spot

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.pro.orders.data.repository.repository.SpotHistoryRepositoryImpl

/**
 * Each invocation builds a new flow; the cancel request runs only when that flow is collected.
 */
class CancelSpotOrderUseCase(val spotHistoryRepository: SpotHistoryRepositoryImpl) {
    operator fun invoke(orderId: String) = getDataResultFlow {
        spotHistoryRepository.remoteDataSource.cancelOrder(orderId = orderId)
    }
}
