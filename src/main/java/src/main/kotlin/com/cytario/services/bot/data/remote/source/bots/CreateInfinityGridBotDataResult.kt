/*
 * Sends the infinity grid bot creation request only when the device reports a connection, and
 * turns the outcome into a DataResult. createInfinityGridBotApiCall wraps the data source's
 * service call in a suspend lambda, which createInfinityGridBotDataResult invokes. Any throwable
 * is passed to handleApiException, with createInfinityGridBotErrorResult as its error mapper, and
 * toDataResult then converts the ApiResult.
 */
package com.cytario.services.bot.data.remote.source.bots

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.EmptyResponseJson
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.bot.domain.request.CreateInfinityGridBotRequestBody
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

// Api call handed to createInfinityGridBotDataResult.
fun createInfinityGridBotApiCall(
    dataSource: BotsRemoteDataSourceImpl,
    body: CreateInfinityGridBotRequestBody,
): suspend () -> ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson> = {
    dataSource.botsApiService.createInfinityGridBot(body)
}

suspend fun createInfinityGridBotDataResult(
    networkConnectionUtil: NetworkConnectionUtil,
    api: suspend () -> ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson>,
): DataResult<EmptyResponseDomainModel> {
    return try {
        // Being offline is thrown rather than returned, so it takes the same catch path as a
        // failed request.
        if (networkConnectionUtil.isConnected())
            ApiResult.ApiSuccess(api().data, null)
        else
            throw NetworkConnectionException()
    } catch (throwable: Throwable) {
        throwable.handleApiException(networkConnectionUtil, { createInfinityGridBotErrorResult(throwable) })
    }.toDataResult()
}
