/*
 * Reads two-factor settings from TwoFaRepositoryImpl, running the call inside the block given to
 * getDataResultFlow.
 */
package com.cytario.services.sso.users.domain.usecase.security

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.sso.users.data.repository.repository.TwoFaRepositoryImpl
import javax.inject.Inject

class GetTwoFaSettingsUseCase @Inject constructor(
    private val twoFARepo: TwoFaRepositoryImpl
) {

    /**
     * Each invocation calls getDataResultFlow anew.
     */
    operator fun invoke() = getDataResultFlow { twoFARepo.getTwoFaSettings() }
}
