/*
 * Builds a flow that deactivates one smart rebalance bot by id. It wraps the remote deactivate
 * call in getDataResultFlow and returns that flow.
 */
package com.cytario.services.bot.domain.usecase.smart_rebalance

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.bot.data.repository.repository.bots.BotsRepositoryImpl
import com.cytario.services.bot.domain.entity.bots.BotType
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class DeactivateSmartRebalanceBotUseCase @Inject constructor(
    private val botsRepository: BotsRepositoryImpl,
) {
    operator fun invoke(
        id: String,
    ): Flow<DataResult<BaseDomainModel>> {
        val repositoryFlow = getDataResultFlow {
            // The remote deactivate call takes the bot type as an argument, so it is fixed to
            // SMART_REBALANCE here. The caller's id becomes botId.
            botsRepository.botsRemoteDataSource.deactivateBot(botType = BotType.SMART_REBALANCE, botId = id)
        }

        return repositoryFlow
    }
}
