/*
 * Takes the same two inputs as DisableGoogleForLoginUseCase but calls the repository's
 * disableGoogleTwoFa instead. The call runs inside getDataResultFlow, and invoke returns what that
 * builder produces.
 */
package com.cytario.services.sso.users.domain.usecase.security

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.sso.users.data.repository.repository.TwoFaRepositoryImpl
import javax.inject.Inject

class DisableGoogleTwoFaUseCase @Inject constructor(
    private val repository: TwoFaRepositoryImpl
) {

    operator fun invoke(
        googleCode: String,
        smsCode: String
    ) =
            getDataResultFlow {
                repository.disableGoogleTwoFa(
                    googleCode,
                    smsCode
                )
            }
}
