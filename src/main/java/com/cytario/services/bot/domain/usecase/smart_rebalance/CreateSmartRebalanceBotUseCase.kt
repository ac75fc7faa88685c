/*
 * Builds a flow that creates a smart rebalance bot from the given request. It hands the remote
 * create call to getDataResultFlow and returns the resulting flow as is.
 */
package com.cytario.services.bot.domain.usecase.smart_rebalance

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.bot.data.repository.repository.bots.BotsRepositoryImpl
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.CreateSmartRebalanceBotRequest
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class CreateSmartRebalanceBotUseCase @Inject constructor(
    private val botsRepository: BotsRepositoryImpl,
) {

    operator fun invoke(
        createSmartRebalanceBotRequest: CreateSmartRebalanceBotRequest,
    ): Flow<DataResult<BaseDomainModel>> {
        // The call skips the repository's own methods and goes straight to its remote data source.
        // The request is forwarded unchanged.
        val repositoryFlow = getDataResultFlow { botsRepository.botsRemoteDataSource.createSmartRebalanceBot(request = createSmartRebalanceBotRequest) }

        return repositoryFlow
    }
}
