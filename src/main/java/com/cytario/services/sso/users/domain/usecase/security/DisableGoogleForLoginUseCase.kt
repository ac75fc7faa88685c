/*
 * Calls the repository's disableGoogleForLogin inside getDataResultFlow and returns that builder's
 * result. Both codes keep the order the caller gives them, so swapping them changes what the
 * repository receives.
 */
package com.cytario.services.sso.users.domain.usecase.security

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.sso.users.data.repository.repository.TwoFaRepositoryImpl
import javax.inject.Inject

class DisableGoogleForLoginUseCase @Inject constructor(
    private val repository: TwoFaRepositoryImpl
) {
    operator fun invoke(
        googleCode: String,
        smsCode: String
    ) = getDataResultFlow {
        repository.disableGoogleForLogin(
            googleCode,
            smsCode
        )
    }
}
