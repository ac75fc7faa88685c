package com.cytario.services.sso.users.domain.usecase.referral

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.sso.users.data.repository.repository.SSORepositoryImpl
import javax.inject.Inject

/**
 * One page of the friends who signed up with the user's codes.
 */
class GetReferralFriendsUseCase @Inject constructor(private val ssoRepository: SSORepositoryImpl) {

    operator fun invoke(page: Int, perPage: Int = 10) = getDataResultFlow {
        ssoRepository.ssoRemoteDataSource.getReferralFriends(page, perPage)
    }
}
