/*
 * Closes one margin position by building a CloseMarginPositionRequest and running the positions
 * API call inside getDataResultFlow, which gives the caller a Flow of DataResult holding an empty
 * response model.
 */
package com.cytario.services.pro.margin.domain.usecase.positions

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.pro.margin.data.repository.positions.MarginPositionsRepositoryImpl
import com.cytario.services.pro.margin.domain.entity.requests.CloseMarginPositionRequest
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class CloseMarginPositionUseCase @Inject constructor(
    private val repository: MarginPositionsRepositoryImpl
) {
    fun closePosition(positionId: String?): Flow<DataResult<EmptyResponseDomainModel>> {
        return getDataResultFlow {
            // The call goes straight to the repository's api, and the nullable positionId is
            // passed unchanged as marginOrderId.
            repository.api.closePosition(
                request = CloseMarginPositionRequest(marginOrderId = positionId)
            )
        }
    }
}
