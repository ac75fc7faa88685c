/*
 * Follows the same flow as the bot list wrapper, but for one bot's profitability details. It
 * checks connectivity and invokes the supplied api lambda. Any thrown error is folded into an
 * ApiResult, then converted to a DataResult.
 */
package com.cytario.services.bot.data.remote.source.bots

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.bot.data.remote.networking.model.bots.rating.InfinityGridProfitableDetailsJson
import com.cytario.services.bot.data.remote.networking.model.bots.rating.ProfitableBotDetailsJson
import com.cytario.services.bot.domain.entity.bots.rating.InfinityGridProfitableDetails
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBotDetails
import com.cytario.util.common.network.NetworkConnectionException

internal suspend fun BotsRemoteDataSourceImpl.getInfinityGridProfitableBotDetailsApiDataResult(
    api: suspend () -> ApiServiceJson<ProfitableBotDetails<InfinityGridProfitableDetails>, ProfitableBotDetailsJson<InfinityGridProfitableDetailsJson, InfinityGridProfitableDetails>>,
): DataResult<ProfitableBotDetails<InfinityGridProfitableDetails>> {
    val result: ApiResult = try {
        // Throwing here lets handleApiException, which also receives networkConnectionUtil,
        // classify the offline case.
        if (!networkConnectionUtil.isConnected()) {
            throw NetworkConnectionException()
        }
        val apiResponse = api()
        ApiResult.ApiSuccess(apiResponse.data, null)
    } catch (throwable: Throwable) {
        // mapInfinityGridProfitableBotDetailsError reads the JSON error body of a
        // ResponseException to build the error result.
        handleApiException(throwable, networkConnectionUtil) { throwable.mapInfinityGridProfitableBotDetailsError() }
    }
    // Both the success and the error branches pass through the same toDataResult conversion.
    return result.toDataResult()
}
