/*
 * Requests an SMS one-time password and returns the outcome as a Flow of DataResult holding
 * OtpDetails.
 */
package com.cytario.services.sso.users.domain.usecase.security

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.sso.users.data.repository.repository.SSORepositoryImpl
import com.cytario.services.sso.users.domain.entity.OtpDetails
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class SendUserSmsOtpUseCase @Inject constructor(
    private val repository: SSORepositoryImpl
) {
    operator fun invoke(
    ): Flow<DataResult<OtpDetails>> {
        return getDataResultFlow {
            // The call skips past the repository straight to its ssoRemoteDataSource and passes no
            // arguments, all inside the getDataResultFlow block.
            repository.ssoRemoteDataSource.sendUserSmsOtp()
        }
    }
}
