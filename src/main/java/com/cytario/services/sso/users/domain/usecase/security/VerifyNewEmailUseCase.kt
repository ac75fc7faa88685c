/*
 * Confirms a new email by forwarding the data token, email and code, in that order and unchanged,
 * to verifyNewEmail inside a getDataResultFlow block.
 */
package com.cytario.services.sso.users.domain.usecase.security

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.sso.users.data.repository.repository.TwoFaRepositoryImpl
import javax.inject.Inject

class VerifyNewEmailUseCase @Inject constructor(private val repository: TwoFaRepositoryImpl) {
    operator fun invoke(dataToken: String, email: String, code: String) = getDataResultFlow {
        repository.verifyNewEmail(dataToken, email, code)
    }
}
