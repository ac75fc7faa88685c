/*
 * Builds a spot grid bot creation request from caller-supplied strings and sends it through the
 * repository's remote data source, inside getDataResultFlow. The only value this use case works
 * out itself is the entry-price flag. Every other argument is copied into the request body, some
 * under new names: investAmount becomes amount, gridCount becomes levelsCount, and stopLossPrice
 * and takeProfitPrice become lossLimit and profitLimit.
 */
package com.cytario.services.bot.domain.usecase.spot_grid

import com.cytario.util.common.ext.parseBigDecimal
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.bot.data.repository.repository.bots.BotsRepositoryImpl
import com.cytario.services.bot.domain.entity.bots.EntryPriceFilled
import com.cytario.services.bot.domain.entity.bots.spot_grid.CreateSpotGridBotRequestBody
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.isGreaterThan
import java.math.BigDecimal
import javax.inject.Inject

class CreateSpotGridBotUseCase @Inject constructor(private val botsRepository: BotsRepositoryImpl) {
    operator fun invoke(
        baseCoinSymbol: String,
        quoteCoinSymbol: String,
        lowestPrice: String,
        highestPrice: String,
        gridCount: Int,
        investAmount: String,
        limitType: String,
        stopLossPrice: String?,
        takeProfitPrice: String?,
        triggerPrice: String?,
        startTime: Long?
    ) = getDataResultFlow {

        // The flag is ENTERED only when isGreaterThan reports the parsed trigger price as above
        // zero. For example, a trigger of "0" gives NOT_ENTERED, yet the raw triggerPrice string
        // is still sent as entryPrice.
        val isEntryPriceFilled = triggerPrice.parseBigDecimal().isGreaterThan(BigDecimal.ZERO)
        val entryPriceFilled = if (isEntryPriceFilled) EntryPriceFilled.ENTERED.value else EntryPriceFilled.NOT_ENTERED.value
        // startTime is sent in the body's copiedFrom field.
        botsRepository.botsRemoteDataSource.createSpotGridBot(
            requestBody = CreateSpotGridBotRequestBody(
                baseCoinSymbol = baseCoinSymbol,
                quoteCoinSymbol = quoteCoinSymbol,
                lowestPrice = lowestPrice,
                highestPrice = highestPrice,
                amount = investAmount,
                lossLimit = stopLossPrice,
                profitLimit = takeProfitPrice,
                botLimitType = limitType,
                levelsCount = gridCount,
                entryPriceFilled = entryPriceFilled,
                entryPrice = triggerPrice,
                copiedFrom = startTime
            ))
    }
}
