/*
 * Returns a suspend lambda that defers the remote disableSmsForLogin call, with the OTP code,
 * until it is invoked.
 */
package com.cytario.services.sso.users.data.repository.repository

private fun disableSmsForLoginCall(
    repo: TwoFaRepositoryImpl,
    key: String,
    otpCode: String
) = suspend { repo.remoteDataSource.disableSmsForLogin(otpCode) }
