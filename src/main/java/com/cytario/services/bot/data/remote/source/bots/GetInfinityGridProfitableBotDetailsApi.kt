/*
 * Fetches profitability details for one infinity grid bot by id from the bots API service. It
 * returns the raw typed response, which getInfinityGridProfitableBotDetailsApiDataResult can
 * convert.
 */
package com.cytario.services.bot.data.remote.source.bots

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.bot.data.remote.networking.model.bots.rating.InfinityGridProfitableDetailsJson
import com.cytario.services.bot.data.remote.networking.model.bots.rating.ProfitableBotDetailsJson
import com.cytario.services.bot.domain.entity.bots.rating.InfinityGridProfitableDetails
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBotDetails

internal suspend fun BotsRemoteDataSourceImpl.getInfinityGridProfitableBotDetailsApi(
    botId: String,
    period: Int?,
): ApiServiceJson<ProfitableBotDetails<InfinityGridProfitableDetails>, ProfitableBotDetailsJson<InfinityGridProfitableDetailsJson, InfinityGridProfitableDetails>> {
    // A null period is forwarded unchanged, and exceptions from the service are not caught here.
    return botsApiService.getInfinityGridProfitableBotDetails(botId, period)
}
