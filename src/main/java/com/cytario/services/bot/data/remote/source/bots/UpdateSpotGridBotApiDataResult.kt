/*
 * Runs the given spot grid bot update call only while a network connection is reported, and turns
 * its success or failure into a DataResult for callers.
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

suspend fun updateSpotGridBotApiDataResult(
    api: suspend () -> ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson>,
    networkConnectionUtil: NetworkConnectionUtil
): DataResult<EmptyResponseDomainModel> {

    val response: ApiResult<EmptyResponseDomainModel> = try {
        // When offline, NetworkConnectionException is thrown so that it goes through the same
        // catch path as failures of the API call itself.
        if (networkConnectionUtil.isConnected())
            ApiResult.ApiSuccess(api().data, null)
        else throw NetworkConnectionException()
    } catch (e: Throwable) {
        handleApiException(e, networkConnectionUtil) {
            onApiError(e)
        }
    }

    return response.toDataResult()
}
