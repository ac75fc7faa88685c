/*
 * Runs an OTP details request only when the device is connected, and returns the result as a
 * DataResult. Any failure, including being offline, goes to handleApiException together with the
 * SMS-code error mapper.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.toDataResult
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.sso.users.data.remote.networking.model.OtpDetailsJson
import com.cytario.services.sso.users.domain.entity.OtpDetails
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

internal suspend fun fetchOtpDetailsResult(
    networkConnectionUtil: NetworkConnectionUtil,
    api: suspend () -> ApiServiceJson<OtpDetails, OtpDetailsJson>,
): DataResult<OtpDetails> {
    val apiResult = try {
        // Being offline throws before api() runs, so it ends up in the same catch block as a
        // request failure.
        if (!networkConnectionUtil.isConnected()) throw NetworkConnectionException()
        ApiResult.ApiSuccess(api().data, null)
    } catch (e: Throwable) {
        handleApiException(e, networkConnectionUtil, mapError = { mapSendOtpSmsCodeError(e) })
    }
    return apiResult.toDataResult()
}
