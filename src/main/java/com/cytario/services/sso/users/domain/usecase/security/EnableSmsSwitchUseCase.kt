/*
 * Turns the repository's enableSmsSwitch call into a use case that is invoked like a function.
 */
package com.cytario.services.sso.users.domain.usecase.security

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.sso.users.data.repository.repository.TwoFaRepositoryImpl
import javax.inject.Inject

class EnableSmsSwitchUseCase @Inject constructor(
    private val repository: TwoFaRepositoryImpl,
) {

    /**
     * Takes no arguments, and the repository call runs inside getDataResultFlow's block.
     */
    operator fun invoke() = getDataResultFlow {
        repository.enableSmsSwitch()
    }
}
