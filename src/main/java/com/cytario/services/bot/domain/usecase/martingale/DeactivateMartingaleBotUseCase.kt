/*
 * Deactivates a martingale bot by id through the remote data source's shared deactivateBot call.
 * The bot type is fixed to BotType.MARTINGALE, so callers supply only the id.
 */
package com.cytario.services.bot.domain.usecase.martingale

import javax.inject.Inject
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.bot.data.repository.repository.bots.BotsRepositoryImpl
import com.cytario.services.bot.domain.entity.bots.BotType

data class DeactivateMartingaleBotUseCase @Inject constructor(
    private val botsRepository: BotsRepositoryImpl,
) {
    fun deactivateMartingaleBot(id: String) =
        getDataResultFlow { botsRepository.botsRemoteDataSource.deactivateBot(BotType.MARTINGALE, id) }
}
