/*
 * Requests a login OTP: the given TwoFaAuthOtp is passed as is to the SSO remote data source, and
 * the OtpDetails reply comes back as a Flow of DataResult from getDataResultFlow.
 */
package com.cytario.services.sso.users.domain.usecase.login

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.services.sso.users.data.repository.repository.SSORepositoryImpl
import com.cytario.services.sso.users.domain.entity.OtpDetails
import com.cytario.services.sso.users.domain.entity.TwoFaAuthOtp
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class SendLoginOtpUseCase @Inject constructor(
    private val repository: SSORepositoryImpl
) {

    operator fun invoke(twoFaOtp: TwoFaAuthOtp): Flow<DataResult<OtpDetails>> {
        return getDataResultFlow {
            repository.ssoRemoteDataSource.sendLoginOtp(twoFaOtp)
        }
    }
}
