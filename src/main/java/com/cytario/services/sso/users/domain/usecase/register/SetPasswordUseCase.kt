/*
 * Submits the password chosen during registration. The SetPassword passes unchanged to the remote
 * data source, and the RegisterResult reply returns as a Flow of DataResult.
 */
package com.cytario.services.sso.users.domain.usecase.register

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.sso.users.data.repository.repository.SSORepositoryImpl
import com.cytario.services.sso.users.domain.entity.RegisterResult
import com.cytario.services.sso.users.domain.entity.SetPassword
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class SetPasswordUseCase @Inject constructor(private val repository: SSORepositoryImpl) {
    fun submitPassword(setPassword: SetPassword): Flow<DataResult<RegisterResult>> {
        return getDataResultFlow {
            // The call sits in a lambda, so getDataResultFlow controls when it runs and how its
            // outcome is wrapped.
            repository.ssoRemoteDataSource.submitPassword(setPassword)
        }
    }
}
