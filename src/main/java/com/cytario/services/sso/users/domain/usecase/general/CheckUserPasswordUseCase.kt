/*
 * Invoking the object sends the password, unchanged, straight to the repository's remote data
 * source inside a getDataResultFlow block, and returns that helper's result.
 */
package com.cytario.services.sso.users.domain.usecase.general

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.sso.users.data.repository.repository.SSORepositoryImpl
import javax.inject.Inject

class CheckUserPasswordUseCase @Inject constructor(private val repository: SSORepositoryImpl) {
    operator fun invoke(password: String) = getDataResultFlow {
        repository.ssoRemoteDataSource.checkPassword(password)
    }
}
