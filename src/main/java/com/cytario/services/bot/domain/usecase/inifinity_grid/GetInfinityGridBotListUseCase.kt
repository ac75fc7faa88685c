/*
 * Fetches pages of infinity grid bots from the remote data source held by the bots repository,
 * split into active and inactive lists, and returns each result through getDataResultFlow.
 */
package com.cytario.services.bot.domain.usecase.inifinity_grid

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.bot.data.repository.repository.bots.BotsRepositoryImpl
import javax.inject.Inject

class GetInfinityGridBotListUseCase @Inject constructor(private val botsRepository: BotsRepositoryImpl) {

    fun getActiveBots(page: Int, search: String?, filter: String? = null) =
        getDataResultFlow { botsRepository.botsRemoteDataSource.getInfinityGridBots(page, true, search, filter) }

    /**
     * Same call as getActiveBots except that the second argument is false.
     */
    fun getInActiveBots(page: Int, search: String?, filter: String? = null) =
        getDataResultFlow { botsRepository.botsRemoteDataSource.getInfinityGridBots(page, false, search, filter) }
}
