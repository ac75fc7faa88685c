/*
 * Wraps the repository's getGoogleSecret call in getDataResultFlow, so callers invoke the use case
 * like a function.
 */
package com.cytario.services.sso.users.domain.usecase.security

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.sso.users.data.repository.repository.TwoFaRepositoryImpl
import javax.inject.Inject

class GetGoogleSecretUseCase @Inject constructor(
    private val repository: TwoFaRepositoryImpl
) {

    operator fun invoke() = getDataResultFlow { repository.getGoogleSecret() }
}
