/*
 * Forwards a Google code and an SMS code, in that order, to the repository's enableGoogleTwoFa.
 */
package com.cytario.services.sso.users.domain.usecase.security

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.sso.users.data.repository.repository.TwoFaRepositoryImpl
import javax.inject.Inject

class EnableGoogleTwoFaUseCase @Inject constructor(
    private val repository: TwoFaRepositoryImpl
) {

    /**
     * Neither code is checked here before the repository call.
     */
    operator fun invoke(googleCode: String, smsCode: String) = getDataResultFlow {
        repository.enableGoogleTwoFa(googleCode, smsCode)
    }

}
