/*
 * Use case that requests coins from the repository API with an optional query and limit, wrapped
 * by getDataResultFlow.
 */
package com.cytario.services.dual_investment.domain.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.dual_investment.data.repository.repository.DualInvestmentRepositoryImpl
import javax.inject.Inject

class GetCoinsUseCase @Inject constructor(val repository: DualInvestmentRepositoryImpl) {
    /**
     * Either argument may be null and is forwarded as given.
     */
    operator fun invoke(query: String?, limit: Int?) = getDataResultFlow {
        repository.api.getCoins(query, limit)
    }
}
