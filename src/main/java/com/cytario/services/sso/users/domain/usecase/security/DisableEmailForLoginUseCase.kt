/*
 * Calls the repository's disableEmailForLogin with type and code inside getDataResultFlow and
 * returns that builder's result. The repository is the concrete TwoFaRepositoryImpl, supplied
 * through constructor injection.
 */
package com.cytario.services.sso.users.domain.usecase.security

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.sso.users.data.repository.repository.TwoFaRepositoryImpl
import javax.inject.Inject

class DisableEmailForLoginUseCase @Inject constructor(
    private val repository: TwoFaRepositoryImpl
) {

    operator fun invoke(
        type: String,
        code: String
    ) =
            getDataResultFlow {
                repository.disableEmailForLogin(type, code)
            }
}
