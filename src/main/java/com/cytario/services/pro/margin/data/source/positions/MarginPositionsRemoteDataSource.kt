/*
 * Defines the contract for listing margin positions a page at a time with optional filters, and
 * for closing a position.
 */
package com.cytario.services.pro.margin.data.source.positions

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.services.pro.margin.domain.entity.positions.MarginPosition
import com.cytario.services.pro.margin.domain.entity.requests.CloseMarginPositionRequest

interface MarginPositionsRemoteDataSource {
    /**
     * Only page is required; side, mode, symbol, time range and status are nullable filters, and
     * results come back as a Pagination of MarginPosition inside a DataResult.
     */
    suspend fun getPositions(
        page: Int,
        side: String?,
        mode: String?,
        symbol: String?,
        startTime: String?,
        endTime: String?,
        status: String?
): DataResult<Pagination<MarginPosition>>

    suspend fun closePosition(request: CloseMarginPositionRequest): DataResult<EmptyResponseDomainModel>
}
