/*
 * Wraps one remote call into a flow: the invite code's share and default flag are packed into a
 * request and sent through the repository's remote data source, and the caller collects the flow
 * that getDataResultFlow builds.
 */
package com.cytario.services.sso.users.domain.usecase.referral

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.sso.users.data.repository.repository.SSORepositoryImpl
import com.cytario.services.sso.users.domain.entity.referral.CreateReferralCodeRequest
import javax.inject.Inject

/**
 * Creates an invite code giving friends [friendsReceive] percent, made the default when [isDefault].
 */
class CreateReferralCodeUseCase @Inject constructor(private val ssoRepository: SSORepositoryImpl) {

    /**
     * Both arguments go into one CreateReferralCodeRequest, built inside the flow block each time
     * the flow is built.
     */
    fun execute(friendsReceive: Int, isDefault: Boolean) = getDataResultFlow {
        // The call goes to the repository's ssoRemoteDataSource property directly rather than to a
        // method of the repository itself.
        ssoRepository.ssoRemoteDataSource.createReferralCode(
            CreateReferralCodeRequest(isDefault = isDefault, friendsReceive = friendsReceive)
        )
    }
}
