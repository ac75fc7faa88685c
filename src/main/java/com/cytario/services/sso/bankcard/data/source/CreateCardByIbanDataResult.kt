/*
 * Performs the create-card-by-IBAN call and yields a DataResult<Message>. It checks connectivity,
 * invokes the api lambda, and routes success or any thrown failure through an ApiResult into
 * toDataResult.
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

suspend fun createCardByIbanDataResult(
    api: suspend () -> ApiServiceJson<Message,MessageJson>,
    networkConnectionUtil: NetworkConnectionUtil
): DataResult<Message> {
    return try {
        // This check runs before api() is invoked, so no request is sent while offline; the
        // exception goes through the same catch.
        if (!networkConnectionUtil.isConnected()) throw NetworkConnectionException()
        val data: Message = api().data
        ApiResult.ApiSuccess(data, null)
    } catch (throwable: Throwable) {
        // mapCreateCardByIbanError is passed as the mapper for this throwable.
        handleApiException(throwable, networkConnectionUtil) { mapCreateCardByIbanError(throwable) }
    }.toDataResult()
}
