/*
 * Runs a suspending API call and returns its outcome as a DataResult. When the device is
 * connected, the call's data is wrapped in ApiSuccess. Any throwable, including the offline
 * exception, goes to handleApiException, and HTTP errors are parsed by
 * activateSmartRebalanceBotErrorResult. The resulting ApiResult is then converted by toDataResult.
 */
package com.cytario.services.bot.data.remote.source.bots

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.EmptyResponseJson
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

suspend fun BotsRemoteDataSourceImpl.getApiDataResult(
    api: suspend () -> ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson>,
    util: NetworkConnectionUtil,
): DataResult<EmptyResponseDomainModel> = try {
    if (util.isConnected()) {
        val response = api.invoke()

        ApiResult.ApiSuccess(data = response.data, null)
    } else {
        // Throwing here sends the offline case through the same catch handling as a failed call.
        throw (NetworkConnectionException())
    }
} catch (e: Throwable) {
    e.handleApiException(
        util = util,
        handleHttpError = { activateSmartRebalanceBotErrorResult(throwable = e) },
    )
}.toDataResult()
