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
     * a missing base or quote coin is sent blank, which leaves the market filter out.
     */
    operator fun invoke(
        type: BotType,
        sortType: RatingBotsSortType?,
        baseCoin: String?,
        quoteCoin: String?,
        activeTimeFilterType: RatingBotActiveTimeFilterType,
        profitFilterType: RatingBotsProfitFilterType,
        page: String
    ) = getDataResultFlow {
        botsRepository.botsRemoteDataSource.getProfitableBots(
            strategy = type.value.toString(),
            // no sort type is sent as an empty string
            sortBy = sortType?.value?.toString() ?: "",
            baseCoin = baseCoin.orEmpty(),
            quoteCoin = quoteCoin.orEmpty(),
            activeTime = activeTimeFilterType.value.toString(),
            totalProfit = profitFilterType.value.toString(),
            page = page
        )
    }

}
