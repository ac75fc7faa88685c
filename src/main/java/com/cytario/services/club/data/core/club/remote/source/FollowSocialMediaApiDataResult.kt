/*
 * Runs the follow-social-media request and turns its outcome into a DataResult. The api lambda is
 * invoked only when the device is connected, and a success wraps the response data. Every thrown
 * error goes through handleApiException, with followSocialMediaError as this endpoint's custom
 * parser.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.club.data.core.club.remote.networking.model.MessageResponseJson
import com.cytario.services.club.domain.club.entities.MessageResponse
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

suspend fun getFollowSocialMediaApiDataResult(
    api: suspend () -> ApiServiceJson<MessageResponse, MessageResponseJson>,
    networkConnectionUtil: NetworkConnectionUtil
): DataResult<MessageResponse> {
    val result: ApiResult<MessageResponse> = try {
        // When offline the request is never sent, and the NetworkConnectionException thrown here
        // lands in the catch below like any other failure.
        if (!networkConnectionUtil.isConnected()) throw NetworkConnectionException()
        val response = api()
        // Only response.data is kept, and the success message is always null.
        ApiResult.ApiSuccess(data = response.data, message = null)
    } catch (throwable: Throwable) {
        handleApiException(
            throwable = throwable,
            networkConnectionUtil = networkConnectionUtil,
            customErrorHandler = { followSocialMediaError(throwable) }
        )
    }
    return result.toDataResult()
}
