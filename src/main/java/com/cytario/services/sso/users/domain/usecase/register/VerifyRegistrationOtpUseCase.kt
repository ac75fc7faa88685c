/*
 * Verifies the OTP a user enters during registration. The VerifyRegistrationOtp goes to the remote
 * data source, and the ValidationResult reply comes back as a Flow of DataResult.
 */
package com.cytario.services.sso.users.domain.usecase.register

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.sso.users.data.repository.repository.SSORepositoryImpl
import com.cytario.services.sso.users.domain.entity.ValidationResult
import com.cytario.services.sso.users.domain.entity.VerifyRegistrationOtp
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class VerifyRegistrationOtpUseCase @Inject constructor(private val repository: SSORepositoryImpl) {
    fun verifyRegistrationOtp(verifyOtp: VerifyRegistrationOtp): Flow<DataResult<ValidationResult>> {
        return getDataResultFlow {
            // Neither the request nor the reply is mapped here, so any change to their shape must
            // happen in the remote data source or the entities.
            repository.ssoRemoteDataSource.verifyRegistrationOtp(verifyOtp)
        }

    }
}
