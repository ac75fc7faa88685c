/*
 * Runs a gift-card receive call only when the network is connected and converts the outcome to a
 * DataResult: success wraps the response data, and every thrown error goes to handleApiException
 * with receiveGiftCardApiError as its lambda.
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

suspend fun receiveGiftCardResult(
    api: suspend () -> ApiServiceJson<ReceiveGiftResponse, ReceiveGiftResponseJson>,
    networkConnectionUtil: NetworkConnectionUtil,
): DataResult<ReceiveGiftResponse?> {
    val result: ApiResult = try {
        // Being offline is thrown as NetworkConnectionException so it reaches the same catch and
        // handler as failures of the call itself.
        if (networkConnectionUtil.isConnected()) {
            val json = api()
            ApiResult.ApiSuccess(json.data, null)
        } else throw NetworkConnectionException()
    } catch (e: Throwable) {
        handleApiException(e, networkConnectionUtil) { receiveGiftCardApiError(e) }
    }
    return result.toDataResult()
}
