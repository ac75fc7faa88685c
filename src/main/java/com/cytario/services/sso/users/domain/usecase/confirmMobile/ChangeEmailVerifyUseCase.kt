/*
 * Hands a two-factor SMS verify request for an email change to the repository and returns what
 * getDataResultFlow builds from that call.
 */
package com.cytario.services.sso.users.domain.usecase.confirmMobile

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.sso.users.data.repository.repository.SSORepositoryImpl
import com.cytario.services.sso.users.domain.entity.TwoFaSmsVerifyRequest
import javax.inject.Inject

class ChangeEmailVerifyUseCase @Inject constructor(
    private val repository: SSORepositoryImpl,
) {
    /**
     * Callers invoke the instance as useCase(request).
     */
    operator fun invoke(request: TwoFaSmsVerifyRequest) = getDataResultFlow {
        repository.verifyChangeEmail(request)
    }
}
