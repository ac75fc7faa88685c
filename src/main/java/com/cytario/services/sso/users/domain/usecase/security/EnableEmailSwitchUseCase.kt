/*
 * Takes no input and calls the repository's enableEmailSwitch inside getDataResultFlow. Invoking
 * an instance returns whatever that builder produces from the block.
 */
package com.cytario.services.sso.users.domain.usecase.security

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.sso.users.data.repository.repository.TwoFaRepositoryImpl
import javax.inject.Inject

class EnableEmailSwitchUseCase @Inject constructor(
    private val repository: TwoFaRepositoryImpl
) {
    operator fun invoke() =
            getDataResultFlow {
                repository.enableEmailSwitch()
            }
}
