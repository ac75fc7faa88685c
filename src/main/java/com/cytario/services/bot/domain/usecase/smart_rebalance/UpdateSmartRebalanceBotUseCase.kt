/*
 * Builds a flow that edits an existing smart rebalance bot. The bot id and the edit request go to
 * the remote update call inside getDataResultFlow, and its flow is returned.
 */
package com.cytario.services.bot.domain.usecase.smart_rebalance

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.bot.data.repository.repository.bots.BotsRepositoryImpl
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.EditSmartRebalanceBotRequest
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class UpdateSmartRebalanceBotUseCase @Inject constructor(
    private val botsRepository: BotsRepositoryImpl,
){
    operator fun invoke(
        id: String,
        editSmartRebalanceBotRequest: EditSmartRebalanceBotRequest,
    ): Flow<DataResult<BaseDomainModel>> {
        // Both arguments are forwarded unchanged to the repository's remote data source, with id
        // sent as botId. The block is handed to getDataResultFlow rather than called directly in
        // invoke.
        val repositoryFlow = getDataResultFlow { botsRepository.botsRemoteDataSource.updateSmartRebalanceBot(botId = id, request = editSmartRebalanceBotRequest) }

        return repositoryFlow
    }
}
