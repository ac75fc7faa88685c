/*
 * Checks a password-reset code by passing mobile, country code, OTP code and token to the remote
 * verifyOtp, returning a Message as a DataResult on a Flow.
 */
package com.cytario.services.sso.users.domain.usecase.fotget_password

import com.cytario.core.domain.model.Message
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.services.sso.users.data.repository.repository.SSORepositoryImpl
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class VerifyPasswordResetOtpUseCase @Inject constructor(val repository: SSORepositoryImpl) {
    operator fun invoke(
        mobile: String,
        countryCode: String,
        otpCode: String,
        token: String
    ): Flow<DataResult<Message>> {
        return getDataResultFlow {
            // All four arguments are Strings, so swapping two at a call site still compiles but
            // sends the wrong values.
            repository.ssoRemoteDataSource.verifyOtp(mobile, countryCode, otpCode, token)
        }
    }
}
