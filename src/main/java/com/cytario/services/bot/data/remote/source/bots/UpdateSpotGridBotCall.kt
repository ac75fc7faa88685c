/*
 * Forwards a spot grid bot update, addressed by bot id and request body, to the data source's bots
 * API service.
 */
package com.cytario.services.bot.data.remote.source.bots

import com.cytario.services.bot.data.remote.networking.model.bots.spot_grid.request.UpdateSpotGridBotRequestBody

suspend fun updateSpotGridBotCall(
    dataSource: BotsRemoteDataSourceImpl,
    botId: String,
    requestBody: UpdateSpotGridBotRequestBody
) = dataSource.botsApiService.updateSpotGridBot(botId, requestBody)
