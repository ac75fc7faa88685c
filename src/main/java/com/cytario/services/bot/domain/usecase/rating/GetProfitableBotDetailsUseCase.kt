/*
 * Fetches profitable-bot details for four bot strategies, one method each, and sends each to its
 * matching call on the bots repository's remote data source. Every method passes the bot id
 * unchanged, turns the optional duration type into its value, and wraps the result with
 * getDataResultFlow.
 */
package com.cytario.services.bot.domain.usecase.rating

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.bot.data.repository.repository.bots.BotsRepositoryImpl
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableDetailsDurationType
import javax.inject.Inject

class GetProfitableBotDetailsUseCase @Inject constructor(
    private val botsRepository: BotsRepositoryImpl
) {

    /**
     * A null type is sent on as a null duration rather than as a default value.
     */
    fun getInfinityGridProfitableBotDetails(botId: String, type: ProfitableDetailsDurationType?) = getDataResultFlow {
        botsRepository.botsRemoteDataSource.getInfinityGridProfitableBotDetails(
            botId = botId,
            duration = type?.value
        )
    }

    fun getSmartRebalanceProfitableBotDetails(botId: String, type: ProfitableDetailsDurationType?) = getDataResultFlow {
        botsRepository.botsRemoteDataSource.getSmartRebalanceProfitableBotDetails(
            botId = botId,
            duration = type?.value
        )
    }

    fun getSpotGridProfitableBotDetails(botId: String, type: ProfitableDetailsDurationType?) = getDataResultFlow {
        botsRepository.botsRemoteDataSource.getSpotGridProfitableBotDetails(
            botId = botId,
            duration = type?.value
        )
    }

    /**
     * Has the same shape as the other three methods; only the data source call differs.
     */
    fun getMartingaleProfitableBotDetails(botId: String, type: ProfitableDetailsDurationType?) = getDataResultFlow {
        botsRepository.botsRemoteDataSource.getMartingaleProfitableBotDetails(
            botId = botId,
            duration = type?.value
        )
    }

}
