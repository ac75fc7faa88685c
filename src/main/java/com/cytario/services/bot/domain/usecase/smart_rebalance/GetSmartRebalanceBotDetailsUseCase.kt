/*
 * Builds a flow that loads the details of one smart rebalance bot by id. It gives the remote
 * detail call to getDataResultFlow and returns that flow unchanged.
 */
package com.cytario.services.bot.domain.usecase.smart_rebalance

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.bot.data.repository.repository.bots.BotsRepositoryImpl
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.SmartRebalanceBot
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetSmartRebalanceBotDetailsUseCase @Inject constructor(
    private val botsRepository: BotsRepositoryImpl,
) {
    operator fun invoke(
        id: String,
    ): Flow<DataResult<BaseDomainModel>> {
        // The id is passed unchanged as botId straight to the repository's remote data source.
        val repositoryFlow = getDataResultFlow { botsRepository.botsRemoteDataSource.getSmartRebalanceBotDetail(botId = id) }

        return repositoryFlow
    }
}
