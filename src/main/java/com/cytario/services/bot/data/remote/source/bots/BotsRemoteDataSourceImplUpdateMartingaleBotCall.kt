/*
 * Sends the edit body to botsApiService.updateMartingaleBot, with botId going to its id parameter.
 */
package com.cytario.services.bot.data.remote.source.bots

import com.cytario.services.bot.domain.entity.bots.martingle.EditMartingaleRequest

internal suspend fun BotsRemoteDataSourceImpl.updateMartingaleBotCall(
    editMartingaleRequest: EditMartingaleRequest,
    botId: String
) = botsApiService.updateMartingaleBot(
    id = botId,
    body = editMartingaleRequest
)
