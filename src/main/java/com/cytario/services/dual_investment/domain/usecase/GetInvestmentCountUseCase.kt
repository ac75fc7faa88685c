/*
 * Wraps the repository api's getInvestmentCount call in a Flow of DataResult via
 * getDataResultFlow, taking no arguments.
 */
package com.cytario.services.dual_investment.domain.usecase

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.dual_investment.data.repository.repository.DualInvestmentRepositoryImpl
import com.cytario.services.dual_investment.domain.entity.InvestmentCount
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetInvestmentCountUseCase @Inject constructor(private val dualInvestmentRepository: DualInvestmentRepositoryImpl) {

    /**
     * Not a suspend function, so it can be called outside a coroutine; the InvestmentCount arrives
     * through the returned Flow.
     */
    operator fun invoke(): Flow<DataResult<InvestmentCount>> = getDataResultFlow {
        dualInvestmentRepository.api.getInvestmentCount()
    }

}
