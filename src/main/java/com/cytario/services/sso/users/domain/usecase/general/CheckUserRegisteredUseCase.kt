/*
 * Invoking the object asks the repository's remote data source whether the given mobile string is
 * registered, and wraps that call with getDataResultFlow.
 */
package com.cytario.services.sso.users.domain.usecase.general

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.sso.users.data.repository.repository.SSORepositoryImpl
import javax.inject.Inject

class CheckUserRegisteredUseCase @Inject constructor(private val repository: SSORepositoryImpl) {
    operator fun invoke(mobile: String) = getDataResultFlow {
        repository.ssoRemoteDataSource.checkUserRegistered(mobile)
    }
}
