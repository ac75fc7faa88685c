/*
 * Holds one bot id so the infinity grid bot request can be built now and run later with no
 * arguments.
 */
package com.cytario.services.bot.data.remote.source.bots

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.bot.data.remote.networking.model.bots.infinity_grid.InfinityGridBotJson
import com.cytario.services.bot.domain.entity.bots.infinity_grid.InfinityGridBot

internal class InfinityGridBotRequest(
    private val dataSource: BotsRemoteDataSourceImpl,
    private val botId: String,
) {
    suspend operator fun invoke(): ApiServiceJson<InfinityGridBot, InfinityGridBotJson> {
        // The service is read from the data source on each call, so one instance can be invoked
        // repeatedly.
        return dataSource.botsApiService.getInfinityGridBot(botId)
    }
}
