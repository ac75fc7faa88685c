/*
 * Wraps a request for the profitable details of one martingale bot in a suspend function object,
 * so the bots API service is called only when the object is invoked; its type matches the api
 * parameter of ProfitableBotDetailsApiDataResult.
 */
package com.cytario.services.bot.data.remote.source.bots

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.bot.data.remote.networking.model.bots.rating.MartingaleProfitableDetailsJson
import com.cytario.services.bot.data.remote.networking.model.bots.rating.ProfitableBotDetailsJson
import com.cytario.services.bot.domain.entity.bots.rating.MartingaleProfitableDetails
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBotDetails

internal class GetMartingaleProfitableBotDetailsRequest(
    private val dataSource: BotsRemoteDataSourceImpl,
    private val botId: String,
    private val limit: Int?,
) : suspend () -> ApiServiceJson<ProfitableBotDetails<MartingaleProfitableDetails>, ProfitableBotDetailsJson<MartingaleProfitableDetailsJson, MartingaleProfitableDetails>> {

    /**
     * Nothing is caught or transformed here; the service response or exception goes straight to
     * the caller of invoke.
     */
    override suspend fun invoke(): ApiServiceJson<ProfitableBotDetails<MartingaleProfitableDetails>, ProfitableBotDetailsJson<MartingaleProfitableDetailsJson, MartingaleProfitableDetails>> {
        return dataSource.botsApiService.getMartingaleProfitableBotDetails(
            botId = botId,
            limit = limit,
        )
    }
}
