/*
 * Sends the SMS OTP code request through the ssoApiService of the data source.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.sso.users.data.remote.networking.model.OtpDetailsJson
import com.cytario.services.sso.users.domain.entity.OtpDetails

/**
 * Its return type matches the api lambda that fetchOtpDetailsResult expects.
 */
internal suspend fun sendOtpSmsCodeRequest(
    dataSource: SSORemoteDataSourceImpl,
): ApiServiceJson<OtpDetails, OtpDetailsJson> =
    dataSource.ssoApiService.sendOtpSmsCode()
