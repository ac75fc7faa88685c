package com.cytario.services.bot.domain.usecase.smart_rebalance

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.bot.data.repository.repository.bots.BotsRepositoryImpl
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.SmartRebalanceBot
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetSmartRebalanceBotListUseCase @Inject constructor(
    private val botsRepository: BotsRepositoryImpl,
) {
    /**
     * Page is a String here, while the user-assets call takes an Int?. The market filter is sent
     * only when both symbols are given; isActive asks for the active bots only.
     */
    operator fun invoke(
        page: String,
        marketSymbol: String?,
        unpairedSymbol: String?,
        isActive: Boolean,
    ): Flow<DataResult<BaseDomainModel>> {
        val repositoryFlow = getDataResultFlow {
            botsRepository.botsRemoteDataSource.getSmartRebalanceBotList(
                flag = isActive,
                page = page,
                baseCoin = marketSymbol.orEmpty(),
                quoteCoin = unpairedSymbol.orEmpty(),
            )
        }

        return repositoryFlow
    }
}
