/*
 * Runs a martingale bot update and maps it to a DataResult. The request runs only when
 * networkConnectionUtil reports a connection, and its data becomes ApiSuccess. Every throwable,
 * including the offline exception, goes to handleApiException with a lambda that calls
 * updateMartingaleBotApiError. toDataResult then converts the ApiResult.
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

internal suspend fun BotsRemoteDataSourceImpl.updateMartingaleBotApiDataResult(
    networkConnectionUtil: NetworkConnectionUtil,
    api: suspend () -> ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson>
): DataResult<EmptyResponseDomainModel> {
    return try {
        if (!networkConnectionUtil.isConnected()) {
            // Raised inside the try so that offline handling shares the catch path below.
            throw NetworkConnectionException()
        }
        val response = api()
        val entity: EmptyResponseDomainModel = response.data
        ApiResult.ApiSuccess(entity, null)
    } catch (e: Throwable) {
        // The lambda hands on this same e to updateMartingaleBotApiError.
        e.handleApiException(networkConnectionUtil) { updateMartingaleBotApiError(e) }
    }.toDataResult()
}
