/*
 * Sends an update for one infinity grid bot's limit type, price bounds and entry-price setting to
 * the remote data source, wrapping the call in getDataResultFlow.
 */
package com.cytario.services.bot.domain.usecase.inifinity_grid

import javax.inject.Inject
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.bot.data.repository.repository.bots.BotsRepositoryImpl
import com.cytario.services.bot.domain.entity.bots.BotLimitType
import com.cytario.services.bot.domain.entity.bots.EntryPriceFilled
import java.math.BigDecimal

data class UpdateInfinityGridBotUseCase @Inject constructor(private val botsRepository: BotsRepositoryImpl) {

    /**
     * The three nullable arguments are forwarded unchanged, null included, in the same order as
     * they are declared here.
     */
    operator fun invoke(
        botId: String,
        limitType: BotLimitType,
        lowerPrice: BigDecimal?,
        upperPrice: BigDecimal?,
        entryPriceFilled: EntryPriceFilled?
    ) = getDataResultFlow { botsRepository.botsRemoteDataSource.updateInfinityGridBot(botId, limitType, lowerPrice, upperPrice, entryPriceFilled) }

}
