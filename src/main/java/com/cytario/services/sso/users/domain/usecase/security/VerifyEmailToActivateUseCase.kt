/*
 * Verifies an email with a code through the SSO remote data source and returns the resulting Token
 * as a Flow of DataResult.
 */
package com.cytario.services.sso.users.domain.usecase.security

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.sso.users.data.repository.repository.SSORepositoryImpl
import com.cytario.services.sso.users.domain.entity.Token
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class VerifyEmailToActivateUseCase @Inject constructor(
    private val repository: SSORepositoryImpl
) {
    operator fun invoke(code: String, email: String): Flow<DataResult<Token>> {
        return getDataResultFlow {
            // The data source takes email first and code second, the reverse of invoke's parameter
            // order.
            repository.ssoRemoteDataSource.verifyEmailToActivate(email, code)
        }
    }
}
