/*
 * Runs a deferred API call and turns its outcome into a DataResult<Message>. The request is made
 * only when a connection is reported, and its data is wrapped in ApiSuccess. Any thrown error goes
 * to the shared handleApiException together with a lambda that maps it through
 * resetPasswordApiError.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.model.Message
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.model.MessageJson
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

internal suspend inline fun resetPasswordDataResult(
    crossinline api: suspend () -> ApiServiceJson<Message, MessageJson>,
    networkConnectionUtil: NetworkConnectionUtil
): DataResult<Message> {

    return run {
        try {
            // When offline, this throws NetworkConnectionException, so the no-network case reaches
            // the same catch path as request failures.
            if (networkConnectionUtil.isConnected()) {
                api().let { ApiResult.ApiSuccess(data = it.data) }
            } else throw NetworkConnectionException()
        } catch (e: Throwable) {
            handleApiException(
                throwable = e,
                networkConnectionUtil = networkConnectionUtil
            ) { e.resetPasswordApiError() }
        }
    }.toDataResult()
}
