/*
 * Passes one order id to the remote data source's cancelOrder call, inside getDataResultFlow, and
 * returns what that builder produces.
 */
package com.cytario.services.pro.orders.domain.usecase.spot

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.pro.orders.data.repository.repository.SpotHistoryRepositoryImpl
import javax.inject.Inject

class CancelSpotOrderUseCase @Inject constructor(val spotHistoryRepository: SpotHistoryRepositoryImpl) {
    /**
     * The id is forwarded unchanged; it is not checked for blank or malformed values.
     */
    operator fun invoke(orderId: String) = getDataResultFlow {
        spotHistoryRepository.remoteDataSource.cancelOrder(orderId = orderId)
    }
}
