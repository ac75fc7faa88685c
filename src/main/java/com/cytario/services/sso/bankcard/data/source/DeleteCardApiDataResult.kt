/*
 * Turns a card-deletion call into a DataResult<Message>. The call runs only when the network is
 * available. Every throwable goes through handleApiException with parseApiError as its error
 * reader, including the offline exception thrown here.
 */
package com.cytario.services.sso.bankcard.data.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.sso.bankcard.data.remote.networking.model.MessageJson
import com.cytario.services.sso.bankcard.domain.entity.Message
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

private suspend fun deleteCardApiDataResult(
    api: suspend () -> ApiServiceJson<Message, MessageJson>,
    networkConnectionUtil: NetworkConnectionUtil
): DataResult<Message> {
    val dataResult = try {
        if (networkConnectionUtil.isNetworkAvailable()) {
            ApiResult.ApiSuccess(
                data = api().data,
                null
            )
        } else {
            // Thrown rather than returned, so the offline case lands in the same catch as failures
            // of api().
            throw NetworkConnectionException()
        }
    } catch (throwable: Throwable) {
        handleApiException(throwable, networkConnectionUtil) {
            parseApiError(throwable)
        }
    }
    // Both branches yield an ApiResult, so one conversion covers success and failure.
    return dataResult.toDataResult()
}
