/*
 * Places a spot order by calling the remote data source inside getDataResultFlow, which returns
 * the call's DataResult as a flow.
 */
package com.cytario.services.pro.trade.domain.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.pro.trade.data.repository.repository.SubmitSpotOrderRepositoryImpl
import com.cytario.services.pro.trade.domain.entity.SpotTradeRequest
import javax.inject.Inject

class SubmitSpotOrderUseCase @Inject constructor(private val repository: SubmitSpotOrderRepositoryImpl) {

    operator fun invoke(request: SpotTradeRequest) = getDataResultFlow {
        // Reaches past the repository to its remoteDataSource, so the concrete Impl is injected
        // rather than the empty SubmitSpotOrderRepository interface.
        repository.remoteDataSource.submitOrder(request)
    }
}
