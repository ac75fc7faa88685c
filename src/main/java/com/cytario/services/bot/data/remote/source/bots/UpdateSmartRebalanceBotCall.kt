/*
 * Forwards a smart-rebalance bot edit for botId to botsApiService and returns its ApiServiceJson
 * unchanged, typed with an empty response payload.
 */
package com.cytario.services.bot.data.remote.source.bots

import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.data.remote.EmptyResponseJson
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.EditSmartRebalanceBotRequest

/**
 * Declared as an extension on BotsRemoteDataSourceImpl so it can reach botsApiService.
 */
private suspend fun BotsRemoteDataSourceImpl.updateSmartRebalanceBotCall(
    botId: String,
    request: EditSmartRebalanceBotRequest
): ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson> =
    botsApiService.updateSmartRebalanceBot(botId, request)
