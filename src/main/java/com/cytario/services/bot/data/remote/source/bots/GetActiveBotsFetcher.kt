/*
 * Adapts the data source to the api lambda shape used by GetActiveBotsApiDataResult. It only calls
 * getActiveBots and adds no connectivity check or error handling.
 */
package com.cytario.services.bot.data.remote.source.bots

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.bot.data.remote.networking.model.bots.bots_state.ActiveBotsJson
import com.cytario.services.bot.domain.entity.bots.bots_state.ActiveBots

class GetActiveBotsFetcher(
    private val source: BotsRemoteDataSourceImpl
) : suspend () -> ApiServiceJson<ActiveBots, ActiveBotsJson> {

    override suspend fun invoke(): ApiServiceJson<ActiveBots, ActiveBotsJson> =
        source.botsApiService.getActiveBots()

}
