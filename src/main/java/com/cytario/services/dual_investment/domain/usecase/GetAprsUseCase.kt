/*
 * Use case that fetches a page of APRs through the repository API, wrapped by getDataResultFlow.
 */
package com.cytario.services.dual_investment.domain.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.dual_investment.data.repository.repository.DualInvestmentRepositoryImpl
import javax.inject.Inject

class GetAprsUseCase @Inject constructor(val repository: DualInvestmentRepositoryImpl) {
    /**
     * Offset and limit select the page, and a null from or to is passed through unchanged.
     */
    operator fun invoke(offset: Int, limit: Int, from: Int?, to: Int?) = getDataResultFlow {
        repository.api.getAprs(offset, limit, from, to)
    }
}
