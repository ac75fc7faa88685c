/*
 * Runs a create-smart-rebalance call behind a connectivity check and turns the outcome into a data
 * result. Success keeps only the response data, and any throwable goes to handleApiException with
 * mapCreateSmartRebalanceBotError as the mapper.
 */
package com.cytario.services.bot.data.remote.source.bots

import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.EmptyResponseJson
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

internal suspend fun createSmartRebalanceBotDataResult(
    api: suspend () -> ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson>,
    networkConnectionUtil: NetworkConnectionUtil,
) = try {
    // The check runs before api(), so no request is tried offline. The thrown exception falls into
    // the catch below like any call failure.
    if (!networkConnectionUtil.isConnected()) throw NetworkConnectionException()
    val result = api()
    ApiResult.ApiSuccess(result.data)
} catch (e: Throwable) {
    handleApiException(e, networkConnectionUtil) { mapCreateSmartRebalanceBotError(e) }
}.toDataResult()
