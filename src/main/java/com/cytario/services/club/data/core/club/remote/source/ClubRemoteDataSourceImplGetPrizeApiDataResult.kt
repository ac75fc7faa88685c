/*
 * Runs a prize API call and turns its outcome into a DataResult. The connectivity check comes
 * first, success wraps the response data, and any throwable goes to handleApiException with
 * getPrizeErrorResult as its block.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.club.data.core.club.remote.networking.model.GetPrizeResponseJson
import com.cytario.services.club.domain.club.entities.GetPrizeResponse
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

internal suspend fun getPrizeApiDataResult(
    api: suspend () -> ApiServiceJson<GetPrizeResponse, GetPrizeResponseJson>,
    networkConnectionUtil: NetworkConnectionUtil,
): DataResult<GetPrizeResponse> =
    try {
        // Throwing here sends the offline case down the same catch path as API failures, and api
        // is not invoked while disconnected.
        if (!networkConnectionUtil.isConnected()) throw NetworkConnectionException()
        val response = api()
        ApiResult.ApiSuccess(response.data, null)
    } catch (throwable: Throwable) {
        // Both the success value and whatever this returns pass through the single toDataResult
        // conversion below.
        throwable.handleApiException(networkConnectionUtil) {
            getPrizeErrorResult(throwable)
        }
    }.toDataResult()
