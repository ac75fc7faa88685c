/*
 * Deactivates one bot by id through the remote data source, always passing BotType.SPOT_GRID as
 * the type, with the call wrapped in getDataResultFlow.
 */
package com.cytario.services.bot.domain.usecase.spot_grid

import javax.inject.Inject
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.bot.data.repository.repository.bots.BotsRepositoryImpl
import com.cytario.services.bot.domain.entity.bots.BotType

data class DeactivateSpotGridBotUseCase @Inject constructor(private val botsRepository: BotsRepositoryImpl) {
    operator fun invoke(id: String) = getDataResultFlow {
        botsRepository.botsRemoteDataSource.deactivateBot(BotType.SPOT_GRID, id)
    }
}
