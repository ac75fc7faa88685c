/*
 * Hands a two-factor SMS verify request for enabling email to the repository, returning what
 * getDataResultFlow builds from that call.
 */
package com.cytario.services.sso.users.domain.usecase.confirmMobile

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.sso.users.data.repository.repository.SSORepositoryImpl
import com.cytario.services.sso.users.domain.entity.TwoFaSmsVerifyRequest
import javax.inject.Inject

/**
 * Gets the concrete SSORepositoryImpl by constructor injection.
 */
class EnableEmailVerifyUseCase @Inject constructor(
    val repository: SSORepositoryImpl
) {
    operator fun invoke(
        request: TwoFaSmsVerifyRequest
    ) = getDataResultFlow {
        repository.verifyEnableEmail(request)
    }
}
