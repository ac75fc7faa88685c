/*
 * Calls the repository's disableSmsForLogin with type and code inside getDataResultFlow. This has
 * the same shape as DisableEmailForLoginUseCase.
 */
package com.cytario.services.sso.users.domain.usecase.security

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.sso.users.data.repository.repository.TwoFaRepositoryImpl
import javax.inject.Inject

class DisableSmsForLoginUseCase @Inject constructor(
    private val repository: TwoFaRepositoryImpl
) {

    operator fun invoke(
        type: String,
        code: String
    ) =
            getDataResultFlow {
                // This call sits inside the block, so it runs only when getDataResultFlow calls
                // the block.
                repository.disableSmsForLogin(type, code)
            }
}
