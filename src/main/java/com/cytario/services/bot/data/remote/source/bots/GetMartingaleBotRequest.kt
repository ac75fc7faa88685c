/*
 * Requests one Martingale bot by forwarding botId to the data source's botsApiService and returns
 * the response unchanged; its type matches the api parameter of getMartingaleBotDataResult.
 */
package com.cytario.services.bot.data.remote.source.bots

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.bot.data.remote.networking.model.bots.martingale.MartingaleDetailJson
import com.cytario.services.bot.domain.entity.bots.martingle.MartingaleBot

internal suspend fun getMartingaleBotRequest(
    dataSource: BotsRemoteDataSourceImpl,
    botId: String,
): ApiServiceJson<MartingaleBot, MartingaleDetailJson> {
    return dataSource.botsApiService.getMartingaleBot(
            botId = botId,
    )
}
