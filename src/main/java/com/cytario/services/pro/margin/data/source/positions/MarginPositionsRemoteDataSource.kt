package com.cytario.services.pro.margin.data.source.positions

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.services.pro.margin.domain.entity.positions.MarginPosition
import com.cytario.services.pro.margin.domain.entity.requests.CloseMarginPositionRequest

interface MarginPositionsRemoteDataSource {
    suspend fun getMarginPositionsList(
        page: Int,
        openStatus: String,
        startDate: String,
        endDate: String,
        symbol: String,
        margin_type: String,
        side: String
    ): DataResult<Pagination<MarginPosition>>

    suspend fun closeMarginPosition(request: CloseMarginPositionRequest): DataResult<EmptyResponseDomainModel>
}
