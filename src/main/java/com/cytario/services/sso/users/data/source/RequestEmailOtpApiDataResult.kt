/*
 * Fetches email OTP details through the supplied suspend API call, which runs only when the
 * network check passes, and turns the outcome into a DataResult. Any throwable, including the
 * connection exception thrown when offline, goes to handleApiException with
 * RequestEmailOtpApiErrorMapper as the error mapper. Both the success and the error ApiResult then
 * pass through toDataResult.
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

class RequestEmailOtpApiDataResult(
    private val api: suspend () -> ApiServiceJson<OtpDetails, OtpDetailsJson>,
    private val networkConnectionUtil: NetworkConnectionUtil,
) {

    suspend operator fun invoke(): DataResult<OtpDetails> {
        return try {
            if (networkConnectionUtil.isConnected()) {
                val apiServiceJson = api()
                ApiResult.ApiSuccess(
                    data = apiServiceJson.data,
                    apiError = null,
                )
            } else {
                // Thrown rather than returned, so the offline case takes the same catch path as
                // API failures.
                throw NetworkConnectionException()
            }
        } catch (throwable: Throwable) {
            throwable.handleApiException(
                networkConnectionUtil = networkConnectionUtil,
                apiErrorMapper = RequestEmailOtpApiErrorMapper(throwable)::invoke,
            )
        }.toDataResult()
    }
}
