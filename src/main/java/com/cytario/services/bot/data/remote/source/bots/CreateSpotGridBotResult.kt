/*
 * Runs a create-spot-grid-bot call and reduces its outcome to a DataResult. The call is made only
 * when a connection is reported. Every failure, including being offline, goes to
 * handleApiException with a lambda that maps the error through createSpotGridBotErrorResult.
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

internal suspend fun createSpotGridBotResult(
    api: suspend () -> ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson>,
    networkConnectionUtil: NetworkConnectionUtil
): DataResult<EmptyResponseDomainModel> {
    val result: ApiResult = try {
        if (networkConnectionUtil.isConnected()) {
            val response = api()
            ApiResult.ApiSuccess(response.data, null)
        } else {
            // Thrown here so that the offline case reaches the same catch branch as failures from
            // the call itself.
            throw NetworkConnectionException()
        }
    } catch (e: Throwable) {
        handleApiException(e, networkConnectionUtil) {
            createSpotGridBotErrorResult(e)
        }
    }
    return result.toDataResult()
}
