/*
 * Fetches ContractDetails for a term id from the repository api, wrapped in a Flow of DataResult
 * by getDataResultFlow like the other Flow-based use cases.
 */
package com.cytario.services.dual_investment.domain.usecase

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.dual_investment.data.repository.repository.DualInvestmentRepositoryImpl
import com.cytario.services.dual_investment.domain.entity.ContractDetails
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetTermsUseCase @Inject constructor(private val repository: DualInvestmentRepositoryImpl) {

    /**
     * termId is forwarded to getTerms with no checks.
     */
    operator fun invoke(termId: Int): Flow<DataResult<ContractDetails>> = getDataResultFlow {
        repository.api.getTerms(termId)
    }

}
