/*
 * Logs a user in with a password: the LoginCredentials passed to invoke go unchanged to the SSO
 * remote data source, and getDataResultFlow turns the call into a Flow of DataResult carrying
 * LoginDetails.
 */
package com.cytario.services.sso.users.domain.usecase.login

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.services.sso.users.data.repository.repository.SSORepositoryImpl
import com.cytario.services.sso.users.domain.entity.LoginCredentials
import com.cytario.services.sso.users.domain.entity.LoginDetails
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class LoginWithPasswordUseCase @Inject constructor(
    private val repository: SSORepositoryImpl
) {

    operator fun invoke(loginCredentials: LoginCredentials): Flow<DataResult<LoginDetails>> {
        return getDataResultFlow {
            repository.ssoRemoteDataSource.loginWithPassword(loginCredentials)
        }
    }
}
