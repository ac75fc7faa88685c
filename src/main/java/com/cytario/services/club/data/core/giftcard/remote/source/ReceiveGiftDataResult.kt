/*
 * Runs the receive-gift call behind a connectivity check and turns the outcome into a DataResult:
 * success wraps the response data, and every thrown error goes to handleApiException, with
 * receiveGiftErrorResult supplied for response exceptions.
 */
package com.cytario.services.club.data.core.giftcard.remote.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.club.data.core.giftcard.remote.networking.model.ReceiveGiftResponseJson
import com.cytario.services.club.domain.giftcard.entity.ReceiveGiftResponse
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

internal suspend fun receiveGiftDataResult(
    api: suspend () -> ApiServiceJson<ReceiveGiftResponse, ReceiveGiftResponseJson>,
    networkConnectionUtil: NetworkConnectionUtil,
): DataResult<ReceiveGiftResponse> = try {
    // Thrown inside the try, so the offline case reaches the same catch and handleApiException
    // instead of escaping to the caller.
    if (!networkConnectionUtil.isConnected()) throw NetworkConnectionException()
    // The network request actually runs only here.
    val response = api()
    ApiResult.ApiSuccess(response.data, null)
} catch (throwable: Throwable) {
    handleApiException(
        throwable = throwable,
        networkConnectionUtil = networkConnectionUtil,
        onResponseException = { receiveGiftErrorResult(throwable) },
    )
}.toDataResult()
