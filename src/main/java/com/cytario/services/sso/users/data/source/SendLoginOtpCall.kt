/*
 * Wraps the login-OTP service request in a suspend lambda, deferring the call until invoked.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.services.sso.users.domain.entity.TwoFaAuthOtp

internal fun SSORemoteDataSourceImpl.sendLoginOtpCall(twoFaAuthOtp: TwoFaAuthOtp) = suspend {
    ssoApiService.sendLoginOtp(param = twoFaAuthOtp)
}
