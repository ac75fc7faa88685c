/*
 * Passes an optional order type to the remote data source's cancelByType call, reaching it through
 * the concrete repository's remoteDataSource property inside getDataResultFlow.
 */
package com.cytario.services.pro.orders.domain.usecase.spot

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.core.domain.spot.SpotType
import com.cytario.services.pro.orders.data.repository.repository.SpotHistoryRepositoryImpl
import javax.inject.Inject

class CancelSpotOrderByTypeUseCase @Inject constructor(val spotHistoryRepository: SpotHistoryRepositoryImpl) {
    operator fun invoke(type: SpotType?) = getDataResultFlow {
        // A null type sends null, because the safe call skips reading value.
        spotHistoryRepository.remoteDataSource.cancelByType(type = type?.value)
    }
}
