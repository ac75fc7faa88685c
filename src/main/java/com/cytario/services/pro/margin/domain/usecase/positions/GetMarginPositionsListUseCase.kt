/*
 * Fetches one page of margin positions for the given filters, wrapping the positions API call in
 * getDataResultFlow so the caller receives a Flow of DataResult holding a Pagination of
 * MarginPosition.
 */
package com.cytario.services.pro.margin.domain.usecase.positions

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.pro.margin.data.repository.positions.MarginPositionsRepositoryImpl
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderSide
import com.cytario.services.pro.margin.domain.entity.positions.MarginPosition
import com.cytario.services.pro.margin.domain.entity.positions.MarginPositionStatus
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetMarginPositionsListUseCase @Inject constructor(
    private val repository: MarginPositionsRepositoryImpl,
) {
    /**
     * Only status and page are required; a null side, symbol or time bound is sent as null, and
     * the time bounds default to null.
     */
    fun fetchPositions(
        side: MarginOrderSide?,
        symbol: String?,
        startTime: String? = null,
        endTime: String? = null,
        status: MarginPositionStatus,
        page: Int,
    ): Flow<DataResult<Pagination<MarginPosition>>> {
        return getDataResultFlow {
            // The enums are sent as their value strings, with side?.value giving null when no side
            // is chosen, and mode is always sent as null.
            repository.api.getPositions(
                page = page,
                side = side?.value,
                mode = null,
                symbol = symbol,
                startTime = startTime,
                endTime = endTime,
                status = status.value
            )
        }
    }
}
