/*
 * Wraps a deactivate-bot request for a given bot type and id as a suspending no-argument function,
 * which deactivateBotResult invokes only when connected.
 */
package com.cytario.services.bot.data.remote.source.bots

import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.data.remote.EmptyResponseJson
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.bot.domain.entity.bots.BotType

internal class DeactivateBotApiCall(
    private val dataSource: BotsRemoteDataSourceImpl,
    private val botType: BotType,
    private val botId: String
) : suspend () -> ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson> {

    /**
     * Each invocation sends a fresh request with the stored type and id.
     */
    override suspend fun invoke(): ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson> =
        dataSource.apiService.deactivateBot(botType, botId)
}
