/*
 * Makes the bots repository's active-bots request callable as a flow. Invoking the object hands
 * getActiveBots to getDataResultFlow and returns a Flow of DataResult typed only as
 * BaseDomainModel.
 */
package com.cytario.services.bot.domain.usecase

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import javax.inject.Inject
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.bot.data.repository.repository.bots.BotsRepositoryImpl
import com.cytario.services.bot.domain.entity.bots.bots_state.ActiveBots
import com.cytario.core.domain.new_base.entity.DataResult
import kotlinx.coroutines.flow.Flow

/**
 * Because this is a data class, equals and hashCode come from the injected repository.
 */
data class GetActiveBotsUseCase @Inject constructor(
    private val botRepository: BotsRepositoryImpl,
) {
    operator fun invoke(): Flow<DataResult<BaseDomainModel>> {
        return getDataResultFlow {
            botRepository.getActiveBots()
        }
    }
}
