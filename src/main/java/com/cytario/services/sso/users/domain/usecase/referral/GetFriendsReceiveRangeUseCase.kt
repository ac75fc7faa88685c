package com.cytario.services.sso.users.domain.usecase.referral

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.sso.users.data.repository.repository.SSORepositoryImpl
import javax.inject.Inject

/**
 * The shares a new invite code may give to friends, and the base referral rate they are cut from.
 */
class GetFriendsReceiveRangeUseCase @Inject constructor(private val ssoRepository: SSORepositoryImpl) {

    fun execute() = getDataResultFlow {
        ssoRepository.ssoRemoteDataSource.getFriendsReceiveRange()
    }
}
