/*
 * Fetches the details of one infinity grid bot by id and wraps the remote call in a DataResult
 * flow that is typed only as BaseDomainModel.
 */
package com.cytario.services.bot.domain.usecase.inifinity_grid

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import javax.inject.Inject
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.bot.data.repository.repository.bots.BotsRepositoryImpl
import com.cytario.services.bot.domain.entity.bots.infinity_grid.InfinityGridBot
import kotlinx.coroutines.flow.Flow

data class GetInfinityGridBotDetailsUseCase @Inject constructor(private val botsRepository: BotsRepositoryImpl){
    operator fun invoke(id : String): Flow<DataResult<BaseDomainModel>> = getDataResultFlow {
        botsRepository.botsRemoteDataSource.getInfinityGridBot(id)
    }
}
