/*
 * Checks an email one-time code by forwarding the VerifyEmailOtp to the repository's remote data
 * source; the resulting LoginDetails come back wrapped in DataResult on a Flow.
 */
package com.cytario.services.sso.users.domain.usecase.email

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.services.sso.users.data.repository.repository.SSORepositoryImpl
import com.cytario.services.sso.users.domain.entity.LoginDetails
import com.cytario.services.sso.users.domain.entity.VerifyEmailOtp
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class VerifyEmailOTPUseCase @Inject constructor(val ssoRepository: SSORepositoryImpl) {
    operator fun invoke(verifyEmailOtp: VerifyEmailOtp): Flow<DataResult<LoginDetails>> {
        return getDataResultFlow {
            // Calls the data source property directly rather than a method on the repository
            // itself.
            ssoRepository.ssoRemoteDataSource.verifyEmailOtp(verifyEmailOtp)
        }
    }
}
