/*
 * Runs a deactivate-bot call and converts the result to a DataResult. The request is sent only
 * while a connection is reported. Otherwise a NetworkConnectionException is thrown, and like any
 * exception from the call it is handed to handleApiException together with a lambda that maps it
 * through deactivateBotErrorResult.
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

internal suspend fun deactivateBotResult(
    api: suspend () -> ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson>,
    networkConnectionUtil: NetworkConnectionUtil
): DataResult<EmptyResponseDomainModel> {

    val result: ApiResult = try {
        if (networkConnectionUtil.isConnected()) {
            val response = api()
            // Only response.data is kept as the payload, and the second argument is null.
            ApiResult.ApiSuccess(response.data, null)
        } else {
            throw NetworkConnectionException()
        }
    } catch (e: Throwable) {
        handleApiException(e, networkConnectionUtil) {
            deactivateBotErrorResult(e)
        }
    }
    return result.toDataResult()
}
