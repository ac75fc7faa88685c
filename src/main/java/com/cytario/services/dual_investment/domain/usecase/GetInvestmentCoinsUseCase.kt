/*
 * Exposes a paged list of Coin values as a Flow of DataResult, built by getDataResultFlow around
 * the repository api's getInvestmentCoins call.
 */
package com.cytario.services.dual_investment.domain.usecase

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.dual_investment.data.repository.repository.DualInvestmentRepositoryImpl
import com.cytario.services.dual_investment.domain.entity.Coin
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetInvestmentCoinsUseCase @Inject constructor(private val dualInvestmentRepository: DualInvestmentRepositoryImpl) {

    /**
     * Both coin and limit are nullable and forwarded as given, with no checks or defaults applied
     * here.
     */
    operator fun invoke(coin: String?, limit: Int?): Flow<DataResult<Pagination<Coin>>> = getDataResultFlow {
        dualInvestmentRepository.api.getInvestmentCoins(coin, limit)
    }

}
