/*
 * Turns the repository's enableGoogleSwitch call into a use case that is invoked like a function.
 */
package com.cytario.services.sso.users.domain.usecase.security

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.sso.users.data.repository.repository.TwoFaRepositoryImpl
import javax.inject.Inject

class EnableGoogleSwitchUseCase @Inject constructor(
    private val repository: TwoFaRepositoryImpl,
) {

    /**
     * The repository call runs inside the block handed to getDataResultFlow.
     */
    operator fun invoke() = getDataResultFlow {
        repository.enableGoogleSwitch()
    }
}
