package com.cytario.services.bot.domain.usecase.rating

import javax.inject.Inject
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.bot.data.repository.repository.bots.BotsRepositoryImpl
import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotActiveTimeFilterType
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotsProfitFilterType
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotsSortType

data class GetProfitableBotsUseCase @Inject constructor(
    private val botsRepository: BotsRepositoryImpl
) {

    /**
     * Strategy, active time and profit filters are required and sent as their value's string form;
     * query and ownerId pass through as given, possibly null.
     */
    operator fun invoke(
        strategy: BotType,
        sortType: RatingBotsSortType?,
        query: String?,
        ownerId: String?,
        activeTime: RatingBotActiveTimeFilterType,
        totalProfit: RatingBotsProfitFilterType,
        page: String
    ) = getDataResultFlow {
        // Sort alone falls back to an empty string when absent, unlike query and ownerId, which
        // stay null.
        botsRepository.botsRemoteDataSource.getProfitableBots(
            strategy = strategy.value.toString(),
            // no sort type is sent as an empty string
            sort = sortType?.value?.toString() ?: "",
            query = query,
            ownerId = ownerId,
            activeTimeFilter = activeTime.value.toString(),
            profitFilter = totalProfit.value.toString(),
            page = page
        )
    }

}
