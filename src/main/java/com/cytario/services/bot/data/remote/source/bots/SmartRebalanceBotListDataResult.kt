/*
 * Loads one page of smart rebalance bots through a supplied suspend call and turns the outcome
 * into a DataResult. The call runs only while util reports a connection. When offline, it throws a
 * NetworkConnectionException so that offline and request failures share one catch path, where
 * handleApiException receives the list-specific error mapper.
 */
package com.cytario.services.bot.data.remote.source.bots

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.PaginationJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.SmartRebalanceBot
import com.cytario.services.bot.data.remote.networking.model.bots.smart_rebalance.SmartRebalanceBotJson
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

/**
 * Smart Rebalance Bot List Data Handler
 *
 * Network connectivity check and pagination response handling with custom error parsing.
 */
internal suspend fun getSmartRebalanceBotListDataResult(
    api: suspend () -> ApiServiceJson<Pagination<SmartRebalanceBot>, PaginationJson<SmartRebalanceBot, SmartRebalanceBotJson>>,
    util: NetworkConnectionUtil
): DataResult<Pagination<SmartRebalanceBot>> {
    // Both branches yield an ApiResult, so success and failure reach toDataResult through the same
    // value.
    val result = try {
        if (util.isConnected()) {
            // Only the data field of the response is carried into the success result.
            api().let { ApiResult.ApiSuccess(it.data, null) }
        } else {
            throw NetworkConnectionException()
        }
    } catch (e: Throwable) {
        handleApiException(e, util) { e.toSmartRebalanceBotListErrorResult() }
    }
    return result.toDataResult()
}
