/*
 * Lists spot grid bots one page at a time from the remote data source, wrapped in
 * getDataResultFlow.
 */
package com.cytario.services.bot.domain.usecase.spot_grid

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.bot.data.repository.repository.bots.BotsRepositoryImpl
import javax.inject.Inject

class GetSpotGridBotListUseCase @Inject constructor(private val botsRepository: BotsRepositoryImpl) {
    /**
     * The two methods differ only in the boolean passed second: true here and false in
     * getInActiveBots. The page and both filters go through unchanged.
     */
    fun getActiveBots(page : Int, symbolFilter: String?, coinFilter: String?) = getDataResultFlow {
        botsRepository.botsRemoteDataSource.getSpotGridBots(page, true, symbolFilter, coinFilter)
    }

    fun getInActiveBots(page : Int, symbolFilter: String?, coinFilter: String?) = getDataResultFlow {
        botsRepository.botsRemoteDataSource.getSpotGridBots(page, false, symbolFilter, coinFilter)
    }
}
