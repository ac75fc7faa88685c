/*
 * Use case that forwards an id and an amount to the repository's calculateProfit API call, wrapped
 * by getDataResultFlow.
 */
package com.cytario.services.dual_investment.domain.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.dual_investment.data.repository.repository.DualInvestmentRepositoryImpl
import javax.inject.Inject

class CalculateProfitUseCase @Inject constructor(val repository: DualInvestmentRepositoryImpl) {
    /**
     * The amount stays a String and is passed on unchanged, with no check made here.
     */
    operator fun invoke(id: Int, amount: String) = getDataResultFlow {
        repository.api.calculateProfit(id, amount)
    }
}
