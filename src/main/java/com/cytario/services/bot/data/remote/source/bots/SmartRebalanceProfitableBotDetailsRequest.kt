/*
 * Fetches the profitable Smart Rebalance bot details for a key and an optional page, and returns
 * the raw ApiServiceJson in the form that getApiDataResult accepts as its api lambda.
 */
package com.cytario.services.bot.data.remote.source.bots

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.bot.data.remote.networking.api.bots.BotsApiServiceImpl
import com.cytario.services.bot.data.remote.networking.model.bots.rating.ProfitableBotDetailsJson
import com.cytario.services.bot.data.remote.networking.model.bots.rating.SmartRebalanceProfitableDetailsJson
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBotDetails
import com.cytario.services.bot.domain.entity.bots.rating.SmartRebalanceProfitableDetails

suspend fun getSmartRebalanceProfitableBotDetailsRequest(
    botsApiService: BotsApiServiceImpl,
    key: String,
    page: Int?
): ApiServiceJson<ProfitableBotDetails<SmartRebalanceProfitableDetails>, ProfitableBotDetailsJson<SmartRebalanceProfitableDetailsJson, SmartRebalanceProfitableDetails>> {
    // key and page are passed on unchanged, so a null page reaches the service as null.
    return botsApiService.getSmartRebalanceProfitableBotDetails(key, page)
}
