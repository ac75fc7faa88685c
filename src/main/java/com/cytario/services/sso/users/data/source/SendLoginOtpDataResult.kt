/*
 * Executes the deferred login-OTP call and maps it to a DataResult<OtpDetails>, following the same
 * flow as resetPasswordDataResult. The request runs only when a connection is reported, and its
 * data becomes ApiSuccess. Any throwable, including the NetworkConnectionException raised offline,
 * is caught and handed to the shared handler.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.sso.users.data.remote.networking.model.OtpDetailsJson
import com.cytario.services.sso.users.domain.entity.OtpDetails
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

internal suspend inline fun sendLoginOtpDataResult(
    api: suspend () -> ApiServiceJson<OtpDetails, OtpDetailsJson>,
    networkConnectionUtil: NetworkConnectionUtil
): DataResult<OtpDetails> {

    return run {
        try {
            if (networkConnectionUtil.isConnected()) {
                api().let { ApiResult.ApiSuccess(data = it.data) }
            } else throw NetworkConnectionException()
        } catch (e: Throwable) {
            // The error mapper is passed as a lambda, so sendLoginOtpApiError runs only if the
            // handler invokes it.
            handleApiException(
                throwable = e,
                networkConnectionUtil = networkConnectionUtil
            ) { e.sendLoginOtpApiError() }
        }
    }.toDataResult()
}
