/*
 * Queries a paged list of DetailedInvestment through the repository api with six optional filters,
 * returned as a Flow of DataResult built by getDataResultFlow.
 */
package com.cytario.services.dual_investment.domain.usecase

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.dual_investment.data.repository.repository.DualInvestmentRepositoryImpl
import com.cytario.services.dual_investment.domain.entity.DetailedInvestment
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetInvestmentsUseCase @Inject constructor(private val repository: DualInvestmentRepositoryImpl) {

    /**
     * Every filter is nullable and passed positionally in this same order; startTime and endTime
     * are Long values checked here neither for ordering nor for range.
     */
    operator fun invoke(
        productType: Int?,
        coinType: Int?,
        status: Int?,
        pageSize: Int?,
        startTime: Long?,
        endTime: Long?
    ): Flow<DataResult<Pagination<DetailedInvestment>>> = getDataResultFlow {
        repository.api.getInvestments(productType, coinType, status, pageSize, startTime, endTime)
    }

}
