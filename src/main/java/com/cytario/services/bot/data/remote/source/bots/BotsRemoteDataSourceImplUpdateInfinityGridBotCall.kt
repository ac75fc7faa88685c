/*
 * Passes the bot id and update body unchanged to botsApiService.updateInfinityGridBot and returns
 * its result.
 */
package com.cytario.services.bot.data.remote.source.bots

import com.cytario.services.bot.data.remote.networking.model.bots.infinity_grid.request.UpdateInfinityGridBotRequestBody

internal suspend fun BotsRemoteDataSourceImpl.updateInfinityGridBotCall(
    id: String,
    requestBody: UpdateInfinityGridBotRequestBody
) = botsApiService.updateInfinityGridBot(
    id = id,
    requestBody = requestBody
)
