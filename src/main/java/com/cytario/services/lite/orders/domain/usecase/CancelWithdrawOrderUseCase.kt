/*
 * Cancels a withdraw order by ID by wrapping the remote data source call in getDataResultFlow.
 */
package com.cytario.services.lite.orders.domain.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.orders.data.repository.repository.OTCHistoryRepositoryImpl
import javax.inject.Inject

class CancelWithdrawOrderUseCase @Inject constructor(private val repository: OTCHistoryRepositoryImpl) {

    /**
     * orderId passes to cancelWithdrawOrder unchecked.
     */
    operator fun invoke(orderId: String) = getDataResultFlow {
        repository.remoteDataSource.cancelWithdrawOrder(orderId)
    }
}
