/*
 * Fetches one spot grid bot by checking connectivity, calling the supplied api lambda and wrapping
 * its data in ApiSuccess, then converting the outcome to a DataResult; every throwable goes
 * through handleApiException with handleSpotGridBotError as its onException handler.
 */
package com.cytario.services.bot.data.remote.source.bots

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.bot.data.remote.networking.model.bots.spot_grid.SpotGridBotJson
import com.cytario.services.bot.domain.entity.bots.spot_grid.SpotGridBot
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

internal suspend fun fetchSpotGridBot(
    api: suspend () -> ApiServiceJson<SpotGridBot, SpotGridBotJson>,
    networkConnectionUtil: NetworkConnectionUtil,
): DataResult<SpotGridBot> = run {
    try {
        // Checking first means no request is made while offline, and the thrown exception takes
        // the same catch path.
        if (!networkConnectionUtil.isConnected()) {
            throw NetworkConnectionException()
        }
        val response = api().data
        ApiResult.ApiSuccess(response, null)
    } catch (throwable: Throwable) {
        throwable.handleApiException(networkConnectionUtil, onException = { handleSpotGridBotError<SpotGridBot>(throwable) })
    }.toDataResult()
}
