/*
 * Creates a martingale bot by passing the caller's request unchanged to the repository's remote
 * data source inside getDataResultFlow. This class does no validation or mapping of its own.
 */
package com.cytario.services.bot.domain.usecase.martingale

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.bot.data.repository.repository.bots.BotsRepositoryImpl
import com.cytario.services.bot.domain.entity.bots.martingle.CreateMartingaleBotRequest
import javax.inject.Inject

class CreateMartingaleBotUseCase @Inject constructor (
    private val botsRepository: BotsRepositoryImpl,
) {
    fun createMartingaleBot(request: CreateMartingaleBotRequest) =
        getDataResultFlow { botsRepository.botsRemoteDataSource.createMartingaleBot(request) }
}
