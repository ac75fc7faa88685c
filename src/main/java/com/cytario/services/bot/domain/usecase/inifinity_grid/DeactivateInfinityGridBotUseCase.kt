/*
 * Deactivates one bot by id through the remote data source and delivers the result as a DataResult
 * flow.
 */
package com.cytario.services.bot.domain.usecase.inifinity_grid

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.bot.data.repository.repository.bots.BotsRepositoryImpl
import com.cytario.services.bot.domain.entity.bots.BotType
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

data class DeactivateInfinityGridBotUseCase @Inject constructor(private val botsRepository: BotsRepositoryImpl){

    operator fun invoke(
        id : String,
    ) : Flow<DataResult<BaseDomainModel>> = getDataResultFlow {
        botsRepository.botsRemoteDataSource.deactivateBot(
            botId = id,
            botType = BotType.INFINITY_GRID
        )
    }

}
