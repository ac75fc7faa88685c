/*
 * Verifies a login OTP: the VerifyLoginOtp argument goes unchanged to the SSO remote data source,
 * and getDataResultFlow delivers the TwoFactorAuthentication result as a Flow of DataResult.
 */
package com.cytario.services.sso.users.domain.usecase.login

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.services.sso.users.data.repository.repository.SSORepositoryImpl
import com.cytario.services.sso.users.domain.entity.TwoFactorAuthentication
import com.cytario.services.sso.users.domain.entity.VerifyLoginOtp
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class VerifyLoginOtpUseCase @Inject constructor(
    private val repository: SSORepositoryImpl
) {

    /**
     * The use case itself does no checking of verifyOtp.
     */
    operator fun invoke(verifyOtp: VerifyLoginOtp): Flow<DataResult<TwoFactorAuthentication>> {
        return getDataResultFlow {
            repository.ssoRemoteDataSource.verifyLoginOtp(verifyOtp)
        }
    }
}
