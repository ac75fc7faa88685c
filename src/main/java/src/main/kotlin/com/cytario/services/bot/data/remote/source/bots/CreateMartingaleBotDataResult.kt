/*
 * Sends the martingale bot creation request only while connected and returns the outcome as a
 * DataResult. createMartingaleBotApiCall wraps the data source's service call in a suspend lambda,
 * which createMartingaleBotDataResult runs. Any throwable goes to handleApiException, which is
 * given createMartingaleBotErrorResult to map the server's error body, and toDataResult converts
 * the resulting ApiResult.
 */
package com.cytario.services.bot.data.remote.source.bots

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.EmptyResponseJson
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.bot.domain.entity.bots.martingle.CreateMartingaleBotRequest
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

// Api call handed to createMartingaleBotDataResult.
fun createMartingaleBotApiCall(
    dataSource: BotsRemoteDataSourceImpl,
    request: CreateMartingaleBotRequest,
): suspend () -> ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson> = {
    dataSource.botsApiService.createMartingaleBot(request)
}

suspend fun createMartingaleBotDataResult(
    networkConnectionUtil: NetworkConnectionUtil,
    api: suspend () -> ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson>,
): DataResult<EmptyResponseDomainModel> {
    return try {
        if (networkConnectionUtil.isConnected())
            // On success only the response's data is kept, and the second ApiSuccess argument is
            // null.
            ApiResult.ApiSuccess(api().data, null)
        else
            throw NetworkConnectionException()
    } catch (throwable: Throwable) {
        throwable.handleApiException(networkConnectionUtil, { createMartingaleBotErrorResult(throwable) })
    }.toDataResult()
}
