/*
 * Fetches the details of a single spot grid bot by id from the remote data source, wrapped in
 * getDataResultFlow.
 */
package com.cytario.services.bot.domain.usecase.spot_grid

import javax.inject.Inject
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.bot.data.repository.repository.bots.BotsRepositoryImpl

data class GetSpotGridBotDetailsUseCase @Inject constructor(private val botsRepository: BotsRepositoryImpl) {
    operator fun invoke(id: String) = getDataResultFlow {
        botsRepository.botsRemoteDataSource.getSpotGridBotDetails(id)
    }
}
