/*
 * Requests one spot grid bot by ID from BotsApiServiceImpl and returns the raw ApiServiceJson
 * envelope, the same type that fetchSpotGridBot expects from its api lambda.
 */
package com.cytario.services.bot.data.remote.source.bots

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.bot.data.remote.networking.api.bots.BotsApiServiceImpl
import com.cytario.services.bot.data.remote.networking.model.bots.spot_grid.SpotGridBotJson
import com.cytario.services.bot.domain.entity.bots.spot_grid.SpotGridBot

internal suspend fun requestSpotGridBot(
    botsApiService: BotsApiServiceImpl,
    botId: String,
): ApiServiceJson<SpotGridBot, SpotGridBotJson> {
    val x = botsApiService.getSpotGridBot(botId);
    return x
}
