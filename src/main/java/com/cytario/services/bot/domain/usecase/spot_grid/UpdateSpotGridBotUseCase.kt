/*
 * Sends an update for an existing spot grid bot through the remote data source, wrapped in
 * getDataResultFlow. The limit type, price bounds and entry-price flag are passed as given.
 */
package com.cytario.services.bot.domain.usecase.spot_grid

import javax.inject.Inject
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.bot.data.repository.repository.bots.BotsRepositoryImpl
import com.cytario.services.bot.domain.entity.bots.BotLimitType
import com.cytario.services.bot.domain.entity.bots.EntryPriceFilled
import java.math.BigDecimal

data class UpdateSpotGridBotUseCase @Inject constructor(private val botsRepository: BotsRepositoryImpl) {
    operator fun invoke(
        botId: String,
        limitType: BotLimitType,
        lowestPrice: BigDecimal?,
        highestPrice: BigDecimal?,
        entryPrice: BigDecimal?,
        entryPriceFilled: EntryPriceFilled
    ) = getDataResultFlow {
        // entryPrice is sent as null whenever entryPriceFilled is NOT_ENTERED, whatever the caller
        // passed. For any other flag value it is forwarded as is, and may itself be null.
        botsRepository.botsRemoteDataSource.updateSpotGridBot(
            botId = botId,
            limitType = limitType,
            lowestPrice = lowestPrice,
            highestPrice = highestPrice,
            entryPrice = if (entryPriceFilled == EntryPriceFilled.NOT_ENTERED) null else entryPrice,
            entryPriceFilled = entryPriceFilled
        )
    }
}
