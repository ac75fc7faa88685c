/*
 * Runs the supplied request only when a network connection is reported, and converts its payload
 * or any thrown error into a DataResult.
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

internal suspend inline fun sendUserSmsOtpDataResult(
    noinline api: suspend () -> ApiServiceJson<OtpDetails, OtpDetailsJson>,
    networkConnectionUtil: NetworkConnectionUtil
): DataResult<OtpDetails> {
    val result = try {
        if (networkConnectionUtil.isOnNetwork()) {
            ApiResult.ApiSuccess(api().data)
        } else {
            // Throwing sends the offline case into the same catch block, so handleApiException
            // treats it like any other failure.
            throw NetworkConnectionException()
        }
    } catch (t: Throwable) {
        // Any Throwable lands here, and the lambda builds an ApiErrorResult that wraps that same
        // throwable.
        t.handleApiException(networkConnectionUtil) { ApiErrorResult<OtpDetails>(t) }
    }
    return result.toDataResult()
}
