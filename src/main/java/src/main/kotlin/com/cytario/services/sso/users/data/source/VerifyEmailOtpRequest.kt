/*
 * Forwards the OTP verification request to the data source's ssoApiService.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.services.sso.users.domain.entity.VerifyEmailOtp

suspend fun SSORemoteDataSourceImpl.verifyEmailOtpRequest(
    otp: VerifyEmailOtp
) = ssoApiService.verifyEmailOtp(otp)
