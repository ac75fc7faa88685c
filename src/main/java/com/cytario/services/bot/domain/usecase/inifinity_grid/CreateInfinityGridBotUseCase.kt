package com.cytario.services.bot.domain.usecase.inifinity_grid

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.bot.data.repository.repository.bots.BotsRepositoryImpl
import com.cytario.services.bot.domain.request.CreateInfinityGridBotRequestBody
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * Amounts and prices travel as strings, so their decimal text reaches the request body without a
 * float conversion.
 */
class CreateInfinityGridBotUseCase @Inject constructor(private val botsRepository: BotsRepositoryImpl){

    /**
     * The percent argument becomes gridQuota in the request body; gridQuotaCalculated and maxPrice
     * may be null.
     */
    operator fun invoke(
        gridLevels: Int,
        leverage: Long?,
        baseCoinSymbol: String,
        quoteCoinSymbol: String,
        minPrice: String,
        investAmount: String,
        limitType: String,
        maxPrice: String?,
        percent: String,
        gridQuotaCalculated : String?,
    ): Flow<DataResult<BaseDomainModel>> = getDataResultFlow {

        // The flow emits only an empty model on success, so a caller must reload details to see
        // the created bot.
        botsRepository.botsRemoteDataSource.createInfinityGridBot(
            body = CreateInfinityGridBotRequestBody(
                gridLevels = gridLevels, leverage = leverage, baseCoinSymbol = baseCoinSymbol, quoteCoinSymbol = quoteCoinSymbol, minPrice = minPrice, investAmount = investAmount, maxPrice = maxPrice, limitType = limitType, gridQuota = percent, gridQuotaCalculated = gridQuotaCalculated
            )
        )
    }


}
