/*
 * Runs a deferred API call only when the network is connected and turns the outcome into a
 * DataResult. On success the response data is wrapped; any throwable, including the offline
 * exception, goes to handleApiException along with a toApiErrorResult mapping.
 */
package com.cytario.services.sso.users.data.repository.repository

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.sso.users.data.remote.networking.model.ResponseMessageJson
import com.cytario.services.sso.users.domain.entity.ResponseMessage
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

internal suspend fun disableSmsForLoginDataResult(
    api: suspend () -> ApiServiceJson<ResponseMessage, ResponseMessageJson>,
    networkConnectionUtil: NetworkConnectionUtil
): DataResult<ResponseMessage> {
    return try {
        // api() is invoked only after the connectivity check, so no request is made while offline.
        if (networkConnectionUtil.isConnected()) ApiResult.ApiSuccess(api().data, null)
        else throw NetworkConnectionException()
    } catch (e: Throwable) {
        handleApiException(e, networkConnectionUtil) { toApiErrorResult(e) }
    }.toDataResult()
}
