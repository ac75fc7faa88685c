/*
 * Hands a two-factor SMS verify request for disabling email to the repository, returning what
 * getDataResultFlow builds from that call.
 */
package com.cytario.services.sso.users.domain.usecase.confirmMobile

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.sso.users.data.repository.repository.SSORepositoryImpl
import com.cytario.services.sso.users.domain.entity.TwoFaSmsVerifyRequest
import javax.inject.Inject

class DisableEmailVerifyUseCase @Inject constructor(
    private val repository: SSORepositoryImpl
) {
    /**
     * The repository call is wrapped in the lambda given to getDataResultFlow.
     */
    operator fun invoke(
        request: TwoFaSmsVerifyRequest
    ) = getDataResultFlow {
        repository.verifyDisableEmail(request)
    }
}
