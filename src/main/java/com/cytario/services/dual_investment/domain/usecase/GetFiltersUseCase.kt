/*
 * Fetches Filters through the repository's api and hands back its DataResult unchanged.
 */
package com.cytario.services.dual_investment.domain.usecase

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.services.dual_investment.domain.entity.Filters
import com.cytario.services.dual_investment.data.repository.repository.DualInvestmentRepositoryImpl
import javax.inject.Inject

class GetFiltersUseCase @Inject constructor(private val repository: DualInvestmentRepositoryImpl) {

    /**
     * Suspends, so callers need a coroutine, and unlike the Flow-returning use cases it yields a
     * single result.
     */
    suspend operator fun invoke(): DataResult<Filters> {
        return repository.api.getFilters()
    }

}
