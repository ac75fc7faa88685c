/*
 * Checks a Google two-factor code by passing it unchanged to the repository's verifyGoogleTwoFa
 * inside a getDataResultFlow block, returning whatever that helper builds.
 */
package com.cytario.services.sso.users.domain.usecase.security

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.sso.users.data.repository.repository.TwoFaRepositoryImpl
import javax.inject.Inject

class VerifyGoogleTwoFaUseCase @Inject constructor(private val repository: TwoFaRepositoryImpl) {
    operator fun invoke(googleCode: String) = getDataResultFlow {
        repository.verifyGoogleTwoFa(googleCode)
    }
}
