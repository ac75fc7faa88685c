/*
 * Forwards the SMS OTP request to the data source's SSO API service with no arguments and returns
 * its typed JSON wrapper unchanged.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.sso.users.data.remote.networking.model.OtpDetailsJson
import com.cytario.services.sso.users.domain.entity.OtpDetails

internal suspend fun SSORemoteDataSourceImpl.sendUserSmsOtpRequest(): ApiServiceJson<OtpDetails, OtpDetailsJson> =
    ssoApiService.sendUserSmsOtp()
