/*
 * Loads one investment's DetailedInvestmentResponse by id, delivering it as a Flow of DataResult
 * from getDataResultFlow over the repository api.
 */
package com.cytario.services.dual_investment.domain.usecase

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.dual_investment.data.repository.repository.DualInvestmentRepositoryImpl
import com.cytario.services.dual_investment.domain.entity.DetailedInvestmentResponse
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetInvestmentDetailsUseCase @Inject constructor(private val dualInvestmentRepository: DualInvestmentRepositoryImpl) {

    /**
     * investmentId goes to getInvestmentDetails unvalidated, so any Int, including zero or a
     * negative value, is forwarded as is.
     */
    operator fun invoke(investmentId: Int): Flow<DataResult<DetailedInvestmentResponse>> = getDataResultFlow {
        dualInvestmentRepository.api.getInvestmentDetails(investmentId)
    }

}
