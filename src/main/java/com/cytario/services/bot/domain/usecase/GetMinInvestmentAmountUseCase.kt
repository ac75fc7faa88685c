/*
 * Fetches the minimum investment amount for a caller-supplied request. Invoking the object with a
 * GetMinInvestmentAmountRequest passes it to the bots repository inside getDataResultFlow,
 * yielding a Flow of DataResult typed as BaseDomainModel.
 */
package com.cytario.services.bot.domain.usecase

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.services.bot.data.repository.repository.bots.BotsRepositoryImpl
import com.cytario.services.bot.domain.entity.bots.MinInvestmentAmount
import com.cytario.services.bot.domain.entity.bots.min_investment_request.GetMinInvestmentAmountRequest
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * This is a plain class, unlike the data-class use cases here, so instances compare by identity.
 */
class GetMinInvestmentAmountUseCase @Inject constructor(
    private val botsRepository: BotsRepositoryImpl
) {
    /**
     * The request reaches the repository unchanged and is not checked here.
     */
    operator fun invoke(
        getMinInvestmentAmountRequest: GetMinInvestmentAmountRequest,
    ): Flow<DataResult<BaseDomainModel>> = getDataResultFlow {
        botsRepository.getMinInvestmentAmount(
            getMinInvestmentAmountRequest
        )
    }
}
