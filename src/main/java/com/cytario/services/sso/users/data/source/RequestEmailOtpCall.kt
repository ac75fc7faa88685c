/*
 * Wraps one email OTP request as a parameterless suspend call. It forwards the stored
 * RequestEmailOtp to the remote data source's SSO API service and returns the response unchanged,
 * matching the api lambda type that RequestEmailOtpApiDataResult takes.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.sso.users.data.remote.networking.model.OtpDetailsJson
import com.cytario.services.sso.users.domain.entity.OtpDetails
import com.cytario.services.sso.users.domain.entity.RequestEmailOtp

class RequestEmailOtpCall(
    private val remoteDataSource: SSORemoteDataSourceImpl,
    private val otpRequest: RequestEmailOtp,
) {

    suspend operator fun invoke(): ApiServiceJson<OtpDetails, OtpDetailsJson> {
        return remoteDataSource.ssoApiService.requestEmailOtp(otpRequest)
    }
}
