/*
 * Wraps a create-spot-grid-bot request as a suspending no-argument function, so
 * createSpotGridBotResult can decide when to send it.
 */
package com.cytario.services.bot.data.remote.source.bots

import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.data.remote.EmptyResponseJson
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.bot.domain.entity.bots.spot_grid.CreateSpotGridBotRequestBody

internal class CreateSpotGridBotApiCall(
    private val dataSource: BotsRemoteDataSourceImpl,
    private val requestBody: CreateSpotGridBotRequestBody
) : suspend () -> ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson> {

    /**
     * Each invocation sends a new request with the same requestBody through the data source's
     * apiService.
     */
    override suspend fun invoke(): ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson> =
        dataSource.apiService.createSpotGridBot(requestBody)
}
