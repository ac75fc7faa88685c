/*
 * Invoking an instance hands the three password strings to the repository's changePassword inside
 * getDataResultFlow and returns what that builder produces.
 */
package com.cytario.services.sso.users.domain.usecase.security

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.sso.users.data.repository.repository.TwoFaRepositoryImpl
import javax.inject.Inject

class ChangePasswordUseCase @Inject constructor(
    private val repository: TwoFaRepositoryImpl
) {
    operator fun invoke(
        currentPassword: String,
        newPassword: String,
        newPasswordConfirmation: String
    ) = getDataResultFlow {
        // Nothing here checks that the new password and its confirmation match, and both are
        // passed on as given.
        repository.changePassword(
            currentPassword,
            newPassword,
            newPasswordConfirmation
        )
    }
}
