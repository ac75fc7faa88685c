/*
 * Invoking an instance calls the repository's changeGoogleTwoFa inside getDataResultFlow and
 * returns what that builder produces from the block.
 */
package com.cytario.services.sso.users.domain.usecase.security

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.sso.users.data.repository.repository.TwoFaRepositoryImpl
import javax.inject.Inject

class ChangeGoogleTwoFaUseCase @Inject constructor(
    private val repository: TwoFaRepositoryImpl
) {

    operator fun invoke(
        token: String,
        googleCode: String,
        smsCode: String
    ) =
            getDataResultFlow {
                // The token and both codes go through unchanged and in the order given, and
                // nothing is checked here.
                repository.changeGoogleTwoFa(
                    token,
                    googleCode,
                    smsCode
                )
            }
}
