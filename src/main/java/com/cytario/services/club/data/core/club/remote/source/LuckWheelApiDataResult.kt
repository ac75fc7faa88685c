/*
 * Runs the luck wheel prize request and turns its outcome into a DataResult, following the same
 * path as the follow-social-media helper: a connectivity check, then the api lambda, then either
 * success wrapping or handleApiException.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.club.data.core.club.remote.networking.model.LuckWheelPrizeResponseJson
import com.cytario.services.club.domain.club.entities.LuckWheelPrizeResponse
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

suspend fun getLuckWheelApiDataResult(
    api: suspend () -> ApiServiceJson<LuckWheelPrizeResponse, LuckWheelPrizeResponseJson>,
    networkConnectionUtil: NetworkConnectionUtil
): DataResult<LuckWheelPrizeResponse> {
    val result: ApiResult<LuckWheelPrizeResponse> = try {
        // When not connected the request is never sent, and the NetworkConnectionException goes
        // through the same catch as any failure thrown by api().
        if (!networkConnectionUtil.isConnected()) throw NetworkConnectionException()
        val response = api()
        ApiResult.ApiSuccess(data = response.data, message = null)
    } catch (throwable: Throwable) {
        // luckWheelApiError is the endpoint-specific handler here, where
        // getFollowSocialMediaApiDataResult uses followSocialMediaError.
        handleApiException(
            throwable = throwable,
            networkConnectionUtil = networkConnectionUtil,
            customErrorHandler = { luckWheelApiError(throwable) }
        )
    }
    return result.toDataResult()
}
