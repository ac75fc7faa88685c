/*
 * Use case that sends an id and an amount to createInvestment on the repository API, wrapped by
 * getDataResultFlow.
 */
package com.cytario.services.dual_investment.domain.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.dual_investment.data.repository.repository.DualInvestmentRepositoryImpl
import javax.inject.Inject

class CreateInvestmentUseCase @Inject constructor(val repository: DualInvestmentRepositoryImpl) {
    /**
     * Both arguments reach the API exactly as given.
     */
    operator fun invoke(id: Int, amount: String) = getDataResultFlow {
        repository.api.createInvestment(id, amount)
    }
}
