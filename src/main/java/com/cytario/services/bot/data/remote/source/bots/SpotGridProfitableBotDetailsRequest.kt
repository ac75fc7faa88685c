/*
 * Holds a symbol and an optional limit and, when invoked, requests profitable spot grid bot
 * details from the owner's botsApiService.
 */
package com.cytario.services.bot.data.remote.source.bots

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.bot.data.remote.networking.model.bots.rating.ProfitableBotDetailsJson
import com.cytario.services.bot.data.remote.networking.model.bots.rating.SpotGridProfitableDetailsJson
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBotDetails
import com.cytario.services.bot.domain.entity.bots.rating.SpotGridProfitableDetails

/**
 * Matches the api parameter type of spotGridProfitableBotDetailsDataResult, so that function can
 * run it inside its connectivity check and error mapping.
 */
internal class SpotGridProfitableBotDetailsRequest(
    private val owner: BotsRemoteDataSourceImpl,
    private val symbol: String,
    private val limit: Int?,
) : suspend () -> ApiServiceJson<
        ProfitableBotDetails<SpotGridProfitableDetails>,
        ProfitableBotDetailsJson<SpotGridProfitableDetailsJson, SpotGridProfitableDetails>,
        > {
    /**
     * The limit is forwarded as is, including null, and the service is called again on each
     * invocation.
     */
    override suspend fun invoke(): ApiServiceJson<
            ProfitableBotDetails<SpotGridProfitableDetails>,
            ProfitableBotDetailsJson<SpotGridProfitableDetailsJson, SpotGridProfitableDetails>,
            > = owner.botsApiService.getSpotGridProfitableBotDetails(
        symbol = symbol,
        limit = limit,
    )
}
