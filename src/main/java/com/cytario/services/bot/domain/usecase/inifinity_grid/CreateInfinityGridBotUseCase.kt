/*
 * Sends a request to create an infinity grid bot and reports the outcome as a DataResult flow. Its
 * invoke only copies its arguments into a request body; nothing is checked or converted on the
 * way, so empty or invalid strings reach the remote call exactly as given.
 */
package com.cytario.services.bot.domain.usecase.inifinity_grid

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.bot.data.repository.repository.bots.BotsRepositoryImpl
import com.cytario.services.bot.domain.request.CreateInfinityGridBotRequestBody
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class CreateInfinityGridBotUseCase @Inject constructor(private val botsRepository: BotsRepositoryImpl){

    /**
     * The percent argument is each grid's profit percent; startPrice carries the id of a copied
     * bot (null for a new one) and lossAmount and entryPriceAmount may be null.
     */
    operator fun invoke(
        entryPriceFilled: Int,
        startPrice: Long?,
        botSymbol: String,
        quoteCurrency: String,
        minAmountLimit: String?,
        investmentLimit: String?,
        limitType: String?,
        lossAmount: String?,
        eachGridProfitPercent: String?,
        entryPriceAmount: String?,
    ): Flow<DataResult<BaseDomainModel>> = getDataResultFlow {

        botsRepository.botsRemoteDataSource.createInfinityGridBot(
            requestBody = CreateInfinityGridBotRequestBody(
                baseCoinSymbol = botSymbol, quoteCoinSymbol = quoteCurrency, minPrice = minAmountLimit, amount = investmentLimit, lossLimit = lossAmount, limitType = limitType, percent = eachGridProfitPercent, entryPriceFilled = entryPriceFilled, entryPrice = entryPriceAmount, copiedFrom = startPrice
            )
        )
    }


}
