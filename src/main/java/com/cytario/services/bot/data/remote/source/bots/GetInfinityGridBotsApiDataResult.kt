/*
 * Runs a supplied infinity grid bot list request and wraps its outcome in a DataResult. The
 * connectivity check, the request and error mapping all sit inside one try, so an offline device,
 * a failed request or a bad response all become an ApiResult before conversion.
 */
package com.cytario.services.bot.data.remote.source.bots

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.PaginationJson
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.bot.data.remote.networking.model.bots.infinity_grid.InfinityGridBotJson
import com.cytario.services.bot.domain.entity.bots.infinity_grid.InfinityGridBot
import com.cytario.util.common.network.NetworkConnectionException

internal suspend fun BotsRemoteDataSourceImpl.getInfinityGridBotsApiDataResult(
    api: suspend () -> ApiServiceJson<Pagination<InfinityGridBot>, PaginationJson<InfinityGridBot, InfinityGridBotJson>>,
): DataResult<Pagination<InfinityGridBot>> {
    val result: ApiResult = try {
        // The offline exception is thrown inside the try so it takes the same catch path as a
        // failed request.
        if (!networkConnectionUtil.isConnected()) {
            throw NetworkConnectionException()
        }
        val apiResponse = api()
        // Only the response's data is kept, and the second ApiSuccess argument is passed as null.
        ApiResult.ApiSuccess(apiResponse.data, null)
    } catch (throwable: Throwable) {
        // The list-specific mapping is a lambda, so it runs only if handleApiException invokes it.
        handleApiException(throwable, networkConnectionUtil) { throwable.handleInfinityGridBotsError() }
    }
    return result.toDataResult()
}
