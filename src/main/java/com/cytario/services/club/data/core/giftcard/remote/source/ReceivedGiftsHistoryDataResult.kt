/*
 * Follows the receive-gift flow for received-gift history: checks connectivity, runs the page
 * request, wraps its data in a success result, and passes any thrown error to handleApiException,
 * all converted to a DataResult.
 */
package com.cytario.services.club.data.core.giftcard.remote.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.club.data.core.giftcard.remote.networking.model.ReceivedGiftHistoryResponseJson
import com.cytario.services.club.domain.giftcard.entity.ReceivedGiftHistoryResponse
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

internal suspend fun receivedGiftsHistoryDataResult(
    api: suspend () -> ApiServiceJson<ReceivedGiftHistoryResponse, ReceivedGiftHistoryResponseJson>,
    networkConnectionUtil: NetworkConnectionUtil,
): DataResult<ReceivedGiftHistoryResponse> = try {
    // Throwing inside the try sends the offline case through the same catch as request failures.
    if (!networkConnectionUtil.isConnected()) throw NetworkConnectionException()
    val response = api()
    ApiResult.ApiSuccess(response.data, null)
} catch (throwable: Throwable) {
    // The catch takes every Throwable; receivedGiftsHistoryErrorResult is supplied as the handler
    // for response exceptions.
    handleApiException(
        throwable = throwable,
        networkConnectionUtil = networkConnectionUtil,
        onResponseException = { receivedGiftsHistoryErrorResult(throwable) },
    )
}.toDataResult()
