/*
 * Asks the remote data source held by SSORepositoryImpl to send an email OTP for a given type and
 * email.
 */
package com.cytario.services.sso.users.domain.usecase.security

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.sso.users.data.repository.repository.SSORepositoryImpl
import javax.inject.Inject

class SendUserEmailOtpUseCase @Inject constructor(
    private val repository: SSORepositoryImpl,
) {

    /**
     * The type and email go through unchanged and in the same order.
     */
    operator fun invoke(type: Int, email: String) = getDataResultFlow {
        repository.ssoRemoteDataSource.sendUserEmailOtp(type, email)
    }
}
