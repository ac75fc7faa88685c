/*
 * Builds an edit request for a martingale bot from separate fields and sends it, with the bot id,
 * to the remote data source inside getDataResultFlow. The limit argument always goes into
 * lossLimit, whatever limitType is.
 */
package com.cytario.services.bot.domain.usecase.martingale

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.bot.data.repository.repository.bots.BotsRepositoryImpl
import com.cytario.services.bot.domain.entity.bots.BotLimitType
import com.cytario.services.bot.domain.entity.bots.EntryPriceFilled
import com.cytario.services.bot.domain.entity.bots.martingle.EditMartingaleRequest
import javax.inject.Inject

class EditMartingaleBotUseCase @Inject constructor (
    private val repository: BotsRepositoryImpl,
) {
    /**
     * Example: entryPriceFilled NOT_ENTERED with entryPrice "105" drops the "105"; any other value
     * sends "105" unchanged.
     */
    fun editMartingaleBot(botId: String, limitType: BotLimitType, limit: String,
                          entryPriceFilled: EntryPriceFilled, entryPrice: String) =
        getDataResultFlow {
            // The entry price is sent empty when it was not entered
            val editMartingaleBotRequest = EditMartingaleRequest(
                limitType = limitType,
                lossLimit = limit,
                entryPrice = entryPrice.takeIf { entryPriceFilled != EntryPriceFilled.NOT_ENTERED }.orEmpty(),
                entryPriceFilled = entryPriceFilled,
            )


            repository.botsRemoteDataSource.updateMartingaleBot(
                request = editMartingaleBotRequest,
                botId = botId
            )
        }
}
